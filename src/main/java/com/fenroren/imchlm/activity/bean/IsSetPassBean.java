/*
 * Carries a code, a message and a primitive boolean data flag read through isData. Because the
 * flag defaults to false, an object whose flag was never set reads the same as false.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * 是否设置了提现密码
 */
public class IsSetPassBean {

    private String code;
    private String message;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
