/*
 * Wraps one object made of a status and a cause, both text.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * 实名状态：已实名、未实名、审核中、审核失败（cause 为原因）或人工审核
 */
public class RealNameBean2 {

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
         * Text; the states listed above are not enforced here, so any string can be stored.
         */
        private String status;
        /**
         * Independent of status; nothing clears it when status changes.
         */
        private String cause;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }
    }
}
