/*
 * Maps a freight quote answer: data holds one DataBean with freightAmount and payAmount, both read
 * as double through plain getters and setters.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * A quote: freight and the amount to pay.
 */
public class YfBean2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The amounts. */
    public static class DataBean {

        /**
         * Both amounts read 0.0 when the answer omits them, since primitive fields cannot be null.
         */
        private double freightAmount;
        private double payAmount;

        public double getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(double freightAmount) {
            this.freightAmount = freightAmount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }
    }
}
