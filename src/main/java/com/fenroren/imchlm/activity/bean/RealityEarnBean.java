/*
 * Wraps one object holding two double totals in a code, message and data envelope.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * Envelope of the promotion income totals: from registrations and from activations.
 */
public class RealityEarnBean {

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

    /**
     * Null until setData is called, so getData().getRegistIncome() on an unfilled instance throws
     * NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both totals are primitive doubles, so a missing one reads as 0.0. Nothing here adds
         * them, and their sum is not stored; for example, 12.5 and 7.5 give 20.0 only when added
         * outside this class.
         */
        private double registIncome;
        private double activiteIncome;

        public double getRegistIncome() {
            return registIncome;
        }

        public void setRegistIncome(double registIncome) {
            this.registIncome = registIncome;
        }

        public double getActiviteIncome() {
            return activiteIncome;
        }

        public void setActiviteIncome(double activiteIncome) {
            this.activiteIncome = activiteIncome;
        }
    }
}
