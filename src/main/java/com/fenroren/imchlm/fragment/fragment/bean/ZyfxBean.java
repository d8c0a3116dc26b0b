/*
 * Holds the parsed answer for the "activateCash" list of TreasureFragment: a code, a message and
 * the rows. Each row pairs a merchant, held as name and phone, with an amount. TreasureAdapter
 * binds these rows with ZyfxHolder.
 */
package com.fenroren.imchlm.fragment.fragment.bean;

import java.util.List;

/**
 * 直营返现：商户与返现金额
 */
public class ZyfxBean {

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

    public static class DataBean {
        private MerchantBean merchant;
        /**
         * A primitive double, so an unset amount reads 0.0; the value is stored as parsed, with no
         * rounding here.
         */
        private double amount;

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    /**
     * Its own nested type, though it has the same fields as the merchant types of ZyfrBean and
     * ZyjhBean.
     */
    public static class MerchantBean {
        private String name;
        private String phone;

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
    }
}
