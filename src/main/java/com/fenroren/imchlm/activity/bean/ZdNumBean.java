/*
 * Carries the monthly series for one device type: code and message wrap a list of DataBean, each
 * holding a flag label for the month and a countNum.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of a user's device count of one type by month (flag "yyyy-MM").
 */
public class ZdNumBean {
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
        private String flag;
        /**
         * A float although it holds a count; ZdHolder drops the fraction with toInt, so 12.9 shows
         * as 12台, and a missing value reads 0.
         */
        private float countNum;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public float getCountNum() {
            return countNum;
        }

        public void setCountNum(float countNum) {
            this.countNum = countNum;
        }
    }
}
