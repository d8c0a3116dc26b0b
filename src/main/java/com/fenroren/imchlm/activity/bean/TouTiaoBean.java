/*
 * Holds a reply listing items of three strings: an image address, a url and a title. getData
 * returns the list by reference, and it is null when unset. Each string is null when its value was
 * absent.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** The headlines; each opens its page. */
public class TouTiaoBean {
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

    /**
     * Nothing here validates url or imageAddr. A null or empty url is passed on as it is, so code
     * that opens the page should check it first.
     */
    public static class DataBean {
        private String imageAddr;
        private String url;
        private String title;

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
