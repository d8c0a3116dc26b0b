/*
 * Holds a code, a message and a list of monthly DataBean entries. Each entry has a month string,
 * amount and income doubles and a list of detail rows.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 某机器类型的月交易：交易额、收益，以及各项明细（名称、交易、收益）
 */
public class JYMoney2 {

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
        private String month;
        /**
         * amount and income are doubles and read 0.0 until set.
         */
        private double amount;
        private double income;
        /**
         * Each inner list is one detail row of strings, addressed by position rather than by name.
         * Nothing here checks a row's length, so a reader must check it before indexing.
         */
        private List<List<String>> list;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public List<List<String>> getList() {
            return list;
        }

        public void setList(List<List<String>> list) {
            this.list = list;
        }
    }
}
