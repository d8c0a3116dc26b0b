/*
 * Holds a reply with one string, cashType, inside a nested DataBean, beside code and message. data
 * and cashType can each be null when unset.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * 最近一次提现方式："Ali" 支付宝或 "Ysb" 银行卡
 */
public class TxBean3 {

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
         * Kept as raw text and not limited to particular values here; compare it with equals, not
         * ==.
         */
        private String cashType;

        public String getCashType() {
            return cashType;
        }

        public void setCashType(String cashType) {
            this.cashType = cashType;
        }
    }
}
