/*
 * Holds a reply carrying one double balance inside a nested DataBean, plus the usual code and
 * message. Reading the balance takes getData().getAccountCanUse(), which throws
 * NullPointerException if data was never set.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * 收益首页：可提现余额
 */
public class ShouYi5Bean {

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
         * Defaults to 0.0 when unset.
         */
        private double accountCanUse;

        public double getAccountCanUse() {
            return accountCanUse;
        }

        public void setAccountCanUse(double accountCanUse) {
            this.accountCanUse = accountCanUse;
        }
    }
}
