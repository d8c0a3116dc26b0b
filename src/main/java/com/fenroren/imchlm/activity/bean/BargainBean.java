/*
 * Holds a page of bargain goods as a list of DataBean entries, each with an id, image location,
 * description and price, through plain getters and setters with no checks.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * A page of the goods that can be bargained down to zero.
 */
public class BargainBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * imageAddr is kept as text; nothing here checks or loads it.
         */
        private String imageAddr;
        private String description;
        /**
         * price is a double, so an amount such as 0.1 is held as the nearest binary value;
         * formatting it for display is left to the caller.
         */
        private double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
