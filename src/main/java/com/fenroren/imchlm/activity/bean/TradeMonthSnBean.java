/*
 * Holds a reply listing trade rows, each with a time string, a double amount and a card-type
 * string. Its row has ShuJyBean5's shape, except that tradeTimeString stands where tradeDay is and
 * there is no profit field.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of one device's trades in one month.
 */
public class TradeMonthSnBean {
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
        /**
         * The time stays a string. No parsing or time zone is applied here, so readers get exactly
         * the text that was set.
         */
        private String tradeTimeString;
        private double amount;
        private String typeBankCard;

        public String getTradeTimeString() {
            return tradeTimeString;
        }

        public void setTradeTimeString(String tradeTimeString) {
            this.tradeTimeString = tradeTimeString;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getTypeBankCard() {
            return typeBankCard;
        }

        public void setTypeBankCard(String typeBankCard) {
            this.typeBankCard = typeBankCard;
        }
    }
}
