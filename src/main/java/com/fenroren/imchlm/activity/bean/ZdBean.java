/*
 * Maps an answer of code, message and a list of counts; code and message travel beside data so a
 * caller can check the result before reading entries, each DataBean pairing a typeApp label with
 * an int num.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of a user's device counts, one entry per device type.
 */
public class ZdBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String typeApp;
        /**
         * A missing count reads as 0, as the field is a primitive int.
         */
        private int num;

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
