/*
 * Holds only a list of specifications for one product, each with an id, text, quantity and
 * selection flag; there are no code or message fields.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The specifications of a product.
 */
public class NormBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One specification: its text and the fixed quantity it sells; select marks the chosen one. */
    public static class DataBean {

        private int id;
        private String norm;
        private int num;
        /**
         * Plain mutable state on each entry. Nothing here keeps at most one entry selected, so
         * clearing the others on a new choice falls to whoever sets it.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNorm() {
            return norm;
        }

        public void setNorm(String norm) {
            this.norm = norm;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
