/*
 * Wraps one DataBean with the int id of the started order. getData is null until set, and an unset
 * id reads as 0.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * The bargain order that was just started.
 */
public class InitOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
