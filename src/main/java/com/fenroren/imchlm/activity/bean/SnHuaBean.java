/*
 * Holds a code, a message and a list of device entries. Each entry is a DataBean carrying times, a
 * selection flag, an activation flag, type strings and policy fields. The outer class only stores
 * and returns the list reference, so a null list, an empty list and a list with null elements all
 * pass through unchanged. DataBean matches SnHuBean2 field for field, plus bindType.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

public class SnHuaBean {

    private String code;
    private String message;
    /**
     * Returned as the same reference that was given to setData, not a copy, so code that iterates
     * it must handle null when setData was never called.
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

        /**
         * The three times are primitive longs, so each reads 0 until set, and a 0 cannot be told
         * apart from an unset time.
         */
        private long importTime;
        private long activateTime;
        private long bindTime;

        /**
         * The only field here without a counterpart in SnHuBean2, so copying an entry field by
         * field into SnHuBean2 leaves it nowhere to go.
         */
        private String bindType;
        /**
         * Starts false, and nothing in this class changes it except setSelect.
         */
        private boolean isSelect =false;

        private boolean isActivate;
        private String limitTime;
        private String sn;
        private String typePos;
        private String typeApp;
        /**政策内容*/

        private boolean hasPolicy;
        private String policyContent;

        public boolean isHasPolicy() {
            return hasPolicy;
        }

        public void setHasPolicy(boolean hasPolicy) {
            this.hasPolicy = hasPolicy;
        }

        public String getPolicyContent() {
            return policyContent;
        }

        public void setPolicyContent(String policyContent) {
            this.policyContent = policyContent;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isActivate() {
            return isActivate;
        }

        public void setActivate(boolean activate) {
            isActivate = activate;
        }

        public String getBindType() {
            return bindType;
        }

        public void setBindType(String bindType) {
            this.bindType = bindType;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTypePos() {
            return typePos;
        }

        public void setTypePos(String typePos) {
            this.typePos = typePos;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        /**
         * Shares the isActivate field with isActivate() and setActivate, so both pairs read and
         * write one value.
         */
        public boolean isIsActivate() {
            return isActivate;
        }

        public void setIsActivate(boolean isActivate) {
            this.isActivate = isActivate;
        }

        public long getActivateTime() {
            return activateTime;
        }

        public void setActivateTime(long activateTime) {
            this.activateTime = activateTime;
        }

        public long getImportTime() {
            return importTime;
        }

        public void setImportTime(long importTime) {
            this.importTime = importTime;
        }

        public long getBindTime() {
            return bindTime;
        }

        public void setBindTime(long bindTime) {
            this.bindTime = bindTime;
        }
    }
}
