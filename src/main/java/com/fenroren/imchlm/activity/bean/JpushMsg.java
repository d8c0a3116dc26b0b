package com.fenroren.imchlm.activity.bean;

/** A count: unread messages, or devices not yet bound to a merchant. */
public class JpushMsg {
    private String code;
    private String message;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
