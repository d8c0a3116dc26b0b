/*
 * Holds a reply whose DataBean carries two lists, tradition and smart, both built from the same
 * TypeBean class of two strings. Code reading the entries can handle both lists with one routine:
 * choose the list by category, then read name0 and name1 from each entry.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 机器类型：传统与智能两组，name1 为名称，name0 为类型代码
 */
public class TypePosBean {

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
        private List<TypeBean> tradition;
        /**
         * Either list may be null when unset, independently of the other, so check each one before
         * use.
         */
        private List<TypeBean> smart;

        public List<TypeBean> getTradition() {
            return tradition;
        }

        public void setTradition(List<TypeBean> tradition) {
            this.tradition = tradition;
        }

        public List<TypeBean> getSmart() {
            return smart;
        }

        public void setSmart(List<TypeBean> smart) {
            this.smart = smart;
        }
    }

    /**
     * Shared by both lists. Its two strings are independent and unchecked, and nothing here makes
     * name0 values unique.
     */
    public static class TypeBean {
        private String name0;
        private String name1;

        public String getName0() {
            return name0;
        }

        public void setName0(String name0) {
            this.name0 = name0;
        }

        public String getName1() {
            return name1;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }
    }
}
