package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The goods categories of the shop tab.
 */
public class GoodCateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One category: its name (the goods' typeApp) and the name shown; select marks the chosen one. */
    public static class DataBean {

        private boolean select;
        private String name;
        private String showName;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
