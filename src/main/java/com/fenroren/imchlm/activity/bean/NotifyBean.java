/*
 * Each entry carries display fields (showTitle, showSubTitle, showTime, showMsg) next to
 * withdrawal fields (cashAmount, cashToWhere, status, errorMsg) in one type. For any given entry,
 * the fields it was not given stay null. Everything except the int id is a string, so nothing here
 * parses amounts or times.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** The user's messages (notices and withdrawals), newest first. */
public class NotifyBean {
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

    /**
     * Returns the stored list itself; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int, so an entry without an id reads as 0.
         */
        private int id;
        private String showTitle;
        private String showSubTitle;
        /**
         * showTime and createAt are separate strings; nothing here derives one from the other, so
         * each must be set on its own.
         */
        private String showTime;
        private String showMsg;
        /**
         * Kept as a String, with no set of allowed values enforced here.
         */
        private String personMsgType;
        /**
         * The amount is text, not a number; adding or comparing amounts needs parsing first, and a
         * null or non-numeric value fails there.
         */
        private String cashAmount;
        private String createAt;
        private String status;
        private String cashToWhere;
        private String errorMsg;
        /**
         * A per-entry message, separate from the envelope's own message field.
         */
        private String message;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowSubTitle() {
            return showSubTitle;
        }

        public void setShowSubTitle(String showSubTitle) {
            this.showSubTitle = showSubTitle;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public void setShowMsg(String showMsg) {
            this.showMsg = showMsg;
        }

        public String getPersonMsgType() {
            return personMsgType;
        }

        public void setPersonMsgType(String personMsgType) {
            this.personMsgType = personMsgType;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCashToWhere() {
            return cashToWhere;
        }

        public void setCashToWhere(String cashToWhere) {
            this.cashToWhere = cashToWhere;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
