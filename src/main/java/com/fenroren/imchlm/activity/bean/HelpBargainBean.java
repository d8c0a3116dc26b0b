/*
 * Wraps one DataBean whose bargainPrice is a double. getData is null until set, and an unset
 * amount reads as 0.0.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * The amount a helper cut from a friend's bargain order.
 */
public class HelpBargainBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double bargainPrice;

        public double getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(double bargainPrice) {
            this.bargainPrice = bargainPrice;
        }
    }
}
