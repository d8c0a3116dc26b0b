/*
 * Wraps a code, a message and one DataBean whose content list reuses PopBean.DataBean as its entry
 * type. Any change to that class also changes how activity entries are held here.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** A page of activities (content); an activity has the fields of a pop-up ad. */
public class HuoDongBean {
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
         * The list is null until set, so a page whose content was never set yields null, not an
         * empty list.
         */
        private List<PopBean.DataBean> content;

        public List<PopBean.DataBean> getContent() {
            return content;
        }

        public void setContent(List<PopBean.DataBean> content) {
            this.content = content;
        }
    }
}
