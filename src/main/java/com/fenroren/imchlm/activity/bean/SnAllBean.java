/*
 * Holds a reply listing items of three strings each: sn, typeApp and typePos. getData hands back
 * the stored list reference, so edits made through it change the bean. The list is null when the
 * reply had none.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of the user's devices.
 */
public class SnAllBean {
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
     * All three fields are strings with no validation and no defaults. A missing one stays null,
     * so compare with the constant first, or check for null before calling equals on the field.
     */
    public static class DataBean {
        private String sn;
        private String typeApp;
        private String typePos;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public String getTypePos() {
            return typePos;
        }

        public void setTypePos(String typePos) {
            this.typePos = typePos;
        }
    }
}
