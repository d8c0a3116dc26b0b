/*
 * Wraps a code, a message and a list of DataBean allies, each with a name, a phone string and the
 * current month's trade amount as a double.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of the allies found by a search.
 */
public class MengYouTxlBean {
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
        private String name;
        /**
         * phone is a String, so its leading digits and formatting are kept as they come.
         */
        private String phone;
        /**
         * A double that defaults to 0.0, so an ally with no trade set reads as zero. Showing it as
         * money needs formatting, since 1234.5 prints as 1234.5 and not 1234.50.
         */
        private double infoTradeAmountThisMonth;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getInfoTradeAmountThisMonth() {
            return infoTradeAmountThisMonth;
        }

        public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
            this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
        }
    }
}
