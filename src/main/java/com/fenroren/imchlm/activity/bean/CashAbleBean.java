/*
 * Carries only the code and message of a reply; both stay null until set, so a reader should guard
 * the code before comparing it.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * 提现提交结果
 */
public class CashAbleBean {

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
