/*
 * Maps an answer of code, message and a list of Alipay accounts, one DataBean per account holding
 * two strings; the list can hold several entries, so a caller wanting one account picks the index
 * itself.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 支付宝账户：name 为姓名，accountName 为账号
 */
public class ZfbBean2 {

    private String code;
    private String message;
    /**
     * Stays null when the answer has no data field, like any reference field of the bean.
     */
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

    public static class DataBean {
        private String name;
        private String accountName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }
}
