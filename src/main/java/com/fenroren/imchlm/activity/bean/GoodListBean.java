/*
 * Holds one page of goods as a list of DataBean entries. Each entry implements Serializable, so it
 * can be written as one object with standard Java serialization; the outer page class does not, so
 * only single entries travel that way.
 */
package com.fenroren.imchlm.activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods.
 */
public class GoodListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One product, handed to the product detail as a whole. */
    public static class DataBean implements Serializable {

        /**
         * Every field is a primitive or a String, so the whole entry serializes without any
         * further classes.
         */
        private int id;
        private String name;
        /**
         * price is a String, not a number, so any arithmetic on it must first parse it and handle
         * a null or malformed value.
         */
        private String price;
        private String imageAddr;
        private String imageInfo;
        private String unitDesc;
        private String type;
        /**
         * The getters for isPresenter and isExchangeGood are named isIsPresenter and
         * isIsExchangeGood. Renaming them changes the bean property names seen by any code that
         * maps by getter.
         */
        private boolean isPresenter;
        /**
         * num is an int that defaults to 0, and canBuy defaults to false, so an entry whose flags
         * were never set reads as not buyable.
         */
        private int num;
        private boolean canBuy;
        private boolean isExchangeGood;
        private String typeApp;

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

        public String getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(String imageInfo) {
            this.imageInfo = imageInfo;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isIsPresenter() {
            return isPresenter;
        }

        public void setIsPresenter(boolean isPresenter) {
            this.isPresenter = isPresenter;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        public boolean isIsExchangeGood() {
            return isExchangeGood;
        }

        public void setIsExchangeGood(boolean isExchangeGood) {
            this.isExchangeGood = isExchangeGood;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }
    }
}
