/*
 * Holds the cart as a list of DataBean entries. Each entry keeps two ids: id for the entry and
 * goodId for the product in it, and the two must not be mixed up.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The user's cart.
 */
public class GouWuCheBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One cart entry (a bag): the product, its name, price and image, and the quantity; select marks the ones to buy. */
    public static class DataBean {

        private int id;
        private int goodId;
        /**
         * number and price are Strings. For number 2 and price 9.90, the total of 19.8 comes out
         * only after both are parsed, and a null or non-numeric value must be handled first.
         */
        private String number;
        private String name;
        private String price;
        private String imageAddr;
        /**
         * select starts false, so a freshly built entry is not chosen until setSelect(true) is
         * called.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
