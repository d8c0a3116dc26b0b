/*
 * Holds a reply listing entries, each with an int id, a name, a phone, an activation flag, a
 * double total and an amplitude string. Callers walk getData(), which returns the stored list
 * itself, or null when it was never set. They read each DataBean through its getters.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of the user's merchants.
 */
public class ShuTxlBean {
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
         * id is an int and defaults to 0 when unset.
         */
        private int id;
        private String name;
        private String phone;
        /**
         * A primitive boolean, so an entry with no value for it reads as false and cannot be told
         * apart from an explicit false.
         */
        private boolean isActivated;
        private double infoTradeAmountAll;
        /**
         * Kept as text, not a number. Nothing here parses it, so any sign or percent format is up
         * to the reader.
         */
        private String amplitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public boolean isIsActivated() {
            return isActivated;
        }

        public void setIsActivated(boolean isActivated) {
            this.isActivated = isActivated;
        }

        public double getInfoTradeAmountAll() {
            return infoTradeAmountAll;
        }

        public void setInfoTradeAmountAll(double infoTradeAmountAll) {
            this.infoTradeAmountAll = infoTradeAmountAll;
        }

        public String getAmplitude() {
            return amplitude;
        }

        public void setAmplitude(String amplitude) {
            this.amplitude = amplitude;
        }
    }
}
