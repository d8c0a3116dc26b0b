/*
 * Holds a reply listing entries, each with: a name, a phone, a head-image string, a companion
 * count, a device flag, a double amount for the month and two level strings. Callers take
 * getData(), which is the stored list or null, and read each DataBean field through its getter.
 * Nothing here computes or checks any of these values.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of the user's allies (contacts tab).
 */
public class TongxunluBean {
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
        private String phone;
        /**
         * Stored as given. Nothing here checks whether it is a full address or a path, so the
         * reader decides how to load it.
         */
        private String imageHeadPic;
        /**
         * An int count that defaults to 0 when unset.
         */
        private int infoCountCompanions;
        /**
         * A boxed Boolean, so it has three states: true, false, or null when no value was set.
         * Unboxing it in an if, or passing it where a boolean is needed, throws
         * NullPointerException when it is null.
         */
        private Boolean hasDevice;
        private double infoTradeAmountThisMonth;
        /**
         * Both levels are strings, not numbers, so comparing two levels needs parsing or a lookup
         * by whoever reads them.
         */
        private String infoSmartLevel;
        private String infoTraditionLevel;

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

        public String getImageHeadPic() {
            return imageHeadPic;
        }

        public void setImageHeadPic(String imageHeadPic) {
            this.imageHeadPic = imageHeadPic;
        }

        public int getInfoCountCompanions() {
            return infoCountCompanions;
        }

        public void setInfoCountCompanions(int infoCountCompanions) {
            this.infoCountCompanions = infoCountCompanions;
        }

        public Boolean getHasDevice() {
            return hasDevice;
        }

        public void setHasDevice(Boolean hasDevice) {
            this.hasDevice = hasDevice;
        }

        public double getInfoTradeAmountThisMonth() {
            return infoTradeAmountThisMonth;
        }

        public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
            this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
        }

        public String getInfoSmartLevel() {
            return infoSmartLevel;
        }

        public void setInfoSmartLevel(String infoSmartLevel) {
            this.infoSmartLevel = infoSmartLevel;
        }

        public String getInfoTraditionLevel() {
            return infoTraditionLevel;
        }

        public void setInfoTraditionLevel(String infoTraditionLevel) {
            this.infoTraditionLevel = infoTraditionLevel;
        }
    }
}
