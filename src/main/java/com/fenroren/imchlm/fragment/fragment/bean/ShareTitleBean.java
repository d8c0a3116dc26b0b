/*
 * Holds the parsed list of share categories, with the answer's code and message. It has only plain
 * getters and setters, so any field the answer lacks stays null.
 */
package com.fenroren.imchlm.fragment.fragment.bean;

import java.util.List;

/**
 * Envelope of the share categories: one tab each, named by showName, listing the posters of name.
 */
public class ShareTitleBean {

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

        /**
         * The key that picks a category's posters, unlike showName, which is only the text on its
         * tab.
         */
        private String name;
        private String showName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
