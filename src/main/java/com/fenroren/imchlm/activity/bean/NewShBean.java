/*
 * Wraps a list of entries, each made of a name, a phone and an activation flag.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** The newly registered merchants. */
public class NewShBean {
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
        private String name;
        private String phone;
        /**
         * A primitive boolean, so an entry without the flag reads as false, the same as one that
         * is not activated. It is read through isIsActivated.
         */
        private boolean isActivated;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isIsActivated() {
            return isActivated;
        }

        public void setIsActivated(boolean isActivated) {
            this.isActivated = isActivated;
        }
    }
}
