/*
 * Carries a code, message and data envelope whose data lists order messages, each with an id,
 * title, alert, creation time, read status and message text. The outer message field is the
 * envelope's own text, separate from each entry's message.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** The user's order messages; msgStatus becomes "已读" once read. */
public class MyOrderBean {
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
     * Returns the stored list itself, not a copy, so edits through it change this object; it is
     * null until setData is called.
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
        private String title;
        private String alert;
        private String createAt;
        /**
         * Plain text compared by value; nothing here limits which strings it holds.
         */
        private String msgStatus;
        private String message;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(String msgStatus) {
            this.msgStatus = msgStatus;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
