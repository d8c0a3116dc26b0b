/*
 * Wraps a code, a message and a list of DataBean lessons, each with a title, a subtitle, a small
 * image address and a url.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** A page of the lecture hall's lessons, each a web page. */
public class JiangTangBean {
    private String code;
    private String message;
    /**
     * The list is null until set, so check it before binding a list view to it.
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

    /**
     * A lesson's title and subtitle are text to show, smallImg points at its thumbnail and url at
     * the page to open. Each is null until set, so a lesson whose url was never set leaves nothing
     * to load.
     */
    public static class DataBean {
        private String title;
        private String subtitle;
        private String smallImg;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
