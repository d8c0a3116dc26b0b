/*
 * Holds a reply listing records, each a double amount with cashType, status and createAt strings.
 * getData returns the list held by the bean, or null when no list was set, so callers check for
 * null before iterating.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 提现记录：金额、提现方式（Ali 支付宝 / Ysb 银行卡）、状态与时间
 */
public class TiXianJiLuBean {

    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private double amount;
        /**
         * Kept as the raw string. Nothing here maps it to a label, so any mapping is done by the
         * reader.
         */
        private String cashType;
        /**
         * Status is free text as well; this class enforces no set of allowed values.
         */
        private String status;
        private String createAt;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCashType() {
            return cashType;
        }

        public void setCashType(String cashType) {
            this.cashType = cashType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
