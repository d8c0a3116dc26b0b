/*
 * Holds a code, a message and a list of reward entries, each with a name, a double amount and a
 * createAt time string.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 奖励：名称、金额与时间
 */
public class JiangliBean {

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
         * amount is a double, so adding rewards of 0.1 and 0.2 gives 0.30000000000000004; format
         * or round it before showing it.
         */
        private double amount;
        /**
         * createAt stays a string and is not parsed to a date here.
         */
        private String createAt;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
