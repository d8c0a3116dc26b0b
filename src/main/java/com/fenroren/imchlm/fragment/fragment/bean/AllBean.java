/*
 * Response wrapper holding a string code, a message and one nested DataBean whose seven values are
 * all strings, with plain getters and setters and no validation.
 */
package com.fenroren.imchlm.fragment.fragment.bean;

public class AllBean {

    /**
     * A String, so status checks must compare text rather than numbers; null until set.
     */
    private String code;
    private String message;
    /**
     * A single object rather than a list. It stays null until set, so callers must check it before
     * reading any value.
     */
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

    /**
     * Every field is a String, so any numeric use needs parsing by the caller, with null and
     * non-numeric text handled there.
     */
    public static class DataBean {

        private String all;
        private String activateCash;
        private String month;
        private String expandActivate;
        private String directActivate;
        private String expandFR;
        private String directFR;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getActivateCash() {
            return activateCash;
        }

        public void setActivateCash(String activateCash) {
            this.activateCash = activateCash;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getExpandActivate() {
            return expandActivate;
        }

        public void setExpandActivate(String expandActivate) {
            this.expandActivate = expandActivate;
        }

        public String getDirectActivate() {
            return directActivate;
        }

        public void setDirectActivate(String directActivate) {
            this.directActivate = directActivate;
        }

        public String getExpandFR() {
            return expandFR;
        }

        public void setExpandFR(String expandFR) {
            this.expandFR = expandFR;
        }

        public String getDirectFR() {
            return directFR;
        }

        public void setDirectFR(String directFR) {
            this.directFR = directFR;
        }
    }
}
