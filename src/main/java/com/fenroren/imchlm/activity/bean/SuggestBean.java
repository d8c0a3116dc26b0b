/*
 * Holds a reply listing text entries, each a content string and a createAt string, plus code and
 * message. data is the stored list itself, and it is null when unset.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** The questions the user left for customer service. */
public class SuggestBean {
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
        private String content;
        /**
         * createAt stays a raw string and nothing here turns it into a date. Sorting by it is only
         * correct if its text sorts in the same order as the times it names.
         */
        private String createAt;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
