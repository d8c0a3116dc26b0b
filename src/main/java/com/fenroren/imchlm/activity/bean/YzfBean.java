package com.fenroren.imchlm.activity.bean;

/**
 * A quote for exchange goods: freight, the amount to pay and whether anything is to be paid.
 */
public class YzfBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The amounts. */
    public static class DataBean {

        private double freightAmount;
        private double payAmount;
        private boolean pay;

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

        public boolean isPay() {
            return pay;
        }

        public void setPay(boolean pay) {
            this.pay = pay;
        }
    }
}
