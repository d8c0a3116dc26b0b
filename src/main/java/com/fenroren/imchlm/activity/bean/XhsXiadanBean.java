package com.fenroren.imchlm.activity.bean;

/**
 * A placed order of exchange goods: the trade number and the amount to pay.
 */
public class XhsXiadanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The order's payment. */
    public static class DataBean {

        private String outTradeNo;
        private double payAmount;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }
    }
}
