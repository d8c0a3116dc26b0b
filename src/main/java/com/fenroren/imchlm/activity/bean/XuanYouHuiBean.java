/*
 * Maps the server's coupon list: data carries one DataBean per coupon, and each coupon's select
 * flag is not part of the coupon's identity but a mark the client can set through setSelect.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The user's unused coupons.
 */
public class XuanYouHuiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One coupon: its name and the amount it takes off; select marks the chosen ones. */
    public static class DataBean {

        private int id;
        private String name;
        private double price;
        /**
         * Starts false on a new bean unless the parsed answer sets it; changing it alters only
         * this object, so a selection lasts as long as this list instance.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
