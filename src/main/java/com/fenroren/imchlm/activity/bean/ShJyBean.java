/*
 * Holds a reply whose data is a list of rows, each a flag string with two double amounts. getData
 * returns the stored list itself, so changes made through it show in the bean. The list is null
 * when never set, not empty.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of a merchant's trade by month (flag "yyyy-MM").
 */
public class ShJyBean {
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
     * One row. flag is a plain string that nothing here parses, so any ordering or formatting by
     * period is left to the reader. tradeAmount and income are independent and default to 0.0.
     */
    public static class DataBean {
        private String flag;
        private double tradeAmount;
        private double income;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }
    }
}
