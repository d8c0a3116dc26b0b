/*
 * Holds a reply in a code, message and data envelope whose data is a list of month and income
 * pairs. The list is filled through the setters and read back through the getters.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 我的收入历史：每月收入
 */
public class MyInComeBean {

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
         * Income is a primitive double, so an entry whose income was never set reads as 0.0, not
         * as absent.
         */
        private double income;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }
    }
}
