/*
 * Holds one parsed page of share posters: the answer's code and message and its DataBean rows.
 * ShareAdapter shows these rows. The class has only getters and setters, so any field the answer
 * lacks stays null.
 */
package com.fenroren.imchlm.fragment.fragment.bean;

import java.util.List;

/**
 * Envelope of one page of share posters of a category: each poster's title and image path.
 */
public class ShareDataList {

    private String code;
    private String message;
    /**
     * The rows handed to the list; null if the answer carried no data.
     */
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

        private String title;
        /**
         * Kept exactly as the server sent it; nothing here turns it into a full address.
         */
        private String imageAddr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }
    }
}
