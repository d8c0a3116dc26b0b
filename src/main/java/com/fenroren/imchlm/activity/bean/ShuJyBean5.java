/*
 * Holds a reply listing rows, each with a day string, two double figures and a card-type string.
 * getData and setData pass the list by reference, so the bean and its caller share one list. An
 * unset list is null, not empty.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of a merchant's trade days in one month.
 */
public class ShuJyBean5 {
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

    /**
     * One day's row. tradeDay and typeBankCard are kept as raw strings with no parsing or checks.
     * amount and profit are independent doubles, and nothing here ties profit to amount.
     */
    public static class DataBean {
        private String tradeDay;
        private double amount;
        private double profit;
        private String typeBankCard;

        public String getTradeDay() {
            return tradeDay;
        }

        public void setTradeDay(String tradeDay) {
            this.tradeDay = tradeDay;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public String getTypeBankCard() {
            return typeBankCard;
        }

        public void setTypeBankCard(String typeBankCard) {
            this.typeBankCard = typeBankCard;
        }
    }
}
