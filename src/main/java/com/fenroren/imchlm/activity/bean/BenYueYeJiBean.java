/*
 * Wraps a code, a message and one DataBean that carries two totals as doubles. A reader checks the
 * code, then reads getData, which is null until set.
 */
package com.fenroren.imchlm.activity.bean;

/** This month's trade volume and the cumulative income. */
public class BenYueYeJiBean {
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

    /**
     * allAmount and allIncome start at 0.0, so a value that was never set reads as zero rather
     * than as absent.
     */
    public static class DataBean {
        private double allAmount;
        private double allIncome;

        public double getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(double allAmount) {
            this.allAmount = allAmount;
        }

        public double getAllIncome() {
            return allIncome;
        }

        public void setAllIncome(double allIncome) {
            this.allIncome = allIncome;
        }
    }
}
