/*
 * Holds a list of DataBean entries, each counting the user's coupons of one type. count is how
 * many there are, and expiredCount is how many of them run out at expiredTime, which is kept as a
 * string and not parsed to a date. The list is null until set, so readers must guard it before
 * iterating.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The user's exchange coupons, one entry per device type.
 */
public class DyqBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** The coupons of one device type: how many, and how many expire when. */
    public static class DataBean {

        private String typeAppName;
        /**
         * Both counts are ints that default to 0, so an entry with no counts set reads as zero
         * coupons.
         */
        private int count;
        private int expiredCount;
        private String expiredTime;

        public String getTypeAppName() {
            return typeAppName;
        }

        public void setTypeAppName(String typeAppName) {
            this.typeAppName = typeAppName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getExpiredCount() {
            return expiredCount;
        }

        public void setExpiredCount(int expiredCount) {
            this.expiredCount = expiredCount;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }
    }
}
