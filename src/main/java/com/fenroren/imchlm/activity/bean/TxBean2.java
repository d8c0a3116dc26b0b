/*
 * Holds a reply whose nested DataBean carries one double, cashable, beside code and message. The
 * value is read as getData().getCashable(), so data must be checked for null first.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * 钱包信息：可提现金额
 */
public class TxBean2 {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to 0.0 when unset, which reads the same as a real zero balance.
         */
        private double cashable;

        public double getCashable() {
            return cashable;
        }

        public void setCashable(double cashable) {
            this.cashable = cashable;
        }
    }
}
