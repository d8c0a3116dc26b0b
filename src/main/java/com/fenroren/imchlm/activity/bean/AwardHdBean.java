/*
 * Models the reply for the award activity block: code and message beside one DataBean. That bean
 * holds a flag for whether the block shows, its title, an income amount and two user counts, with
 * getters and setters only.
 */
package com.fenroren.imchlm.activity.bean;

/** The award activity block of the home tab: whether it shows, its title, income and user counts. */
public class AwardHdBean {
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
        /**
         * Because the field itself is named isShow, its boolean getter takes the is prefix a
         * second time, as isIsShow.
         */
        private boolean isShow;
        private String showTitle;
        /**
         * income is a double, so an amount such as 0.1 is held as the nearest binary value;
         * rounding for display is left to the reader.
         */
        private double income;
        /**
         * allActivityUser and activityUser are two separate counts; nothing here relates one to
         * the other or checks that one is not larger.
         */
        private int allActivityUser;
        private int activityUser;

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public int getAllActivityUser() {
            return allActivityUser;
        }

        public void setAllActivityUser(int allActivityUser) {
            this.allActivityUser = allActivityUser;
        }

        public int getActivityUser() {
            return activityUser;
        }

        public void setActivityUser(int activityUser) {
            this.activityUser = activityUser;
        }
    }
}
