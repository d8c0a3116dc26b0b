package com.fenroren.imchlm.activity.bean;

/**
 * Envelope of a merchant registration with photos; nothing of it is read.
 */
public class TraditionBean {
    private String code;
    private String message;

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
}
