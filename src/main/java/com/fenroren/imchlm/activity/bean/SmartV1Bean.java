/*
 * Holds a reply with a nested DataBean of one boolean and one int, beside code and message. Both
 * fields are primitives, so a DataBean with nothing set reads as false and 0 rather than null;
 * only data itself can be null.
 */
package com.fenroren.imchlm.activity.bean;

/** The smart-POS rate tier: supV1 once the top tier is reached, else the current step (0 to 5). */
public class SmartV1Bean {
    private String code;
    private String message;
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

    public static class DataBean {
        private boolean supV1;
        /**
         * A plain int with no range check here. Any bound on it is kept by whoever sets it, and
         * nothing links its value to supV1.
         */
        private int currentS;

        public boolean isSupV1() {
            return supV1;
        }

        public void setSupV1(boolean supV1) {
            this.supV1 = supV1;
        }

        public int getCurrentS() {
            return currentS;
        }

        public void setCurrentS(int currentS) {
            this.currentS = currentS;
        }
    }
}
