/*
 * Holds a list of DataBean entries, one per device, each with its sn, typeApp and typePos strings.
 * The list is null until set.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Devices found by a search.
 */
public class JiJuXiangQingBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One device: its SN, app type and POS type. */
    public static class DataBean {

        /**
         * sn is kept as a String, so leading zeros in it are not lost as they would be in a
         * number.
         */
        private String sn;
        private String typeApp;
        private String typePos;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public String getTypePos() {
            return typePos;
        }

        public void setTypePos(String typePos) {
            this.typePos = typePos;
        }
    }
}
