/*
 * Holds one reply about user counts: a code string, a message string and a nested DataBean
 * carrying three int counts. Callers read getData() and then its getters. data is null until
 * setData is called, so check it before reading any count.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * Envelope of the registered-user counts: registered, real-named and activated users.
 */
public class RegisterUserBean {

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
     * Holds three separate counts. Each one defaults to 0 when never set, so a missing count reads
     * the same as a real zero.
     */
    public static class DataBean {

        private int registNum;
        private int realNameNum;
        private int activiteNum;

        public int getRegistNum() {
            return registNum;
        }

        public void setRegistNum(int registNum) {
            this.registNum = registNum;
        }

        public int getRealNameNum() {
            return realNameNum;
        }

        public void setRealNameNum(int realNameNum) {
            this.realNameNum = realNameNum;
        }

        public int getActiviteNum() {
            return activiteNum;
        }

        public void setActiviteNum(int activiteNum) {
            this.activiteNum = activiteNum;
        }
    }
}
