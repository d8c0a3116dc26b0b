/*
 * Wraps a code, a message and a list of entries that each hold only an image address.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** The first-login ads; the home tab shows the first one's image. */
public class FirstLoginBean {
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
     * The list is null until set and may be empty. Reading the first entry's image needs both
     * checks, or get(0) throws.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String imageAddr;

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }
    }
}
