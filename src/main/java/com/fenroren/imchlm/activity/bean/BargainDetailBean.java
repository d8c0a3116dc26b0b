/*
 * Holds the detail of one bargain good in a single nested DataBean reached through getData; the
 * outer object carries nothing else. Until data is set, getData returns null, so a reader must
 * check it before asking for the image, price or count.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * A bargain good's detail: image, value, description and how many got it free.
 */
public class BargainDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain holder of the good's fields. price is a double, so sums of it can carry binary
     * rounding, and hasGetNum reads 0 until it is set.
     */
    public static class DataBean {

        private String imageAddr;
        private String imageInfo;
        private double price;
        private String description;
        private int hasGetNum;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getHasGetNum() {
            return hasGetNum;
        }

        public void setHasGetNum(int hasGetNum) {
            this.hasGetNum = hasGetNum;
        }
    }
}
