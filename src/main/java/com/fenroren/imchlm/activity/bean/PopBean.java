/*
 * Carries a code, message and data envelope whose data lists ads, each with a large and a small
 * image address, a title, a subtitle, a link and a creation time.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** The pop-up ads; a tapped one opens its activity page. */
public class PopBean {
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
        private String imageAddr;
        private String title;
        /**
         * A long rather than text, unlike createAt in the other beans here, so it holds a number;
         * an ad without it reads as 0.
         */
        private long createAt;
        /**
         * The link stored with each ad; it is kept as text and not checked here.
         */
        private String url;
        private String subhead;
        /**
         * smallImageAddr and imageAddr are independent; nothing falls back from one to the other
         * when one is null.
         */
        private String smallImageAddr;

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getSmallImageAddr() {
            return smallImageAddr;
        }

        public void setSmallImageAddr(String smallImageAddr) {
            this.smallImageAddr = smallImageAddr;
        }
    }
}
