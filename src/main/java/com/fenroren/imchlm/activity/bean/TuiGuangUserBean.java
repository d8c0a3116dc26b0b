/*
 * Holds a reply whose data wraps the list one level deeper than the flat-list replies: getData()
 * returns a DataBean, and its getPromotionDetailVOS() returns the entries. Either step can yield
 * null when unset, so both need a check before iterating.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Envelope of one page of the users registered through the agent's promotion.
 */
public class TuiGuangUserBean {

    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only field of DataBean. A reply without it leaves data present but this list null.
         */
        private List<PromotionDetailVOSBean> promotionDetailVOS;

        public List<PromotionDetailVOSBean> getPromotionDetailVOS() {
            return promotionDetailVOS;
        }

        public void setPromotionDetailVOS(List<PromotionDetailVOSBean> promotionDetailVOS) {
            this.promotionDetailVOS = promotionDetailVOS;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * TuiGuangUserBean.PromotionDetailVOSBean. Each entry holds three strings, and createAt is not
     * parsed.
     */
    public static class PromotionDetailVOSBean {

        private String name;
        private String phone;
        private String createAt;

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

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
