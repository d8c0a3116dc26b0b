/*
 * Wraps the bank name reply: a code and message plus data, a plain list of name strings with no
 * object for each bank.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of the bank names a card can be opened with.
 */
public class BankBean {
    private String code;
    private String message;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
