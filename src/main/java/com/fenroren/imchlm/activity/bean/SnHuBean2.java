/*
 * Holds one device entry with the same fields as SnHuaBean.DataBean except bindType, but as a
 * top-level class. All accessors store and return values unchanged. The long times and the
 * booleans read 0 and false until set, and the Strings read null. isSelect is kept beside the
 * other values and is not derived from any of them here.
 */
package com.fenroren.imchlm.activity.bean;

public class SnHuBean2 {

    private long activateTime;

    private long importTime;
    private long bindTime;
    /**
     * The explicit false matches the default for a boolean field, so a new instance starts
     * unselected either way.
     */
    private boolean isSelect =false;
    private boolean isActivate;
    /**
     * A String, unlike the three long times, so it is kept exactly as given with no parsing.
     */
    private String limitTime;
    private String sn;
    private String typePos;
    private String typeApp;

    private boolean hasPolicy;
    private String policyContent;


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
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
     * Reads and writes the same isActivate field as isActivate() and setActivate, so a value set
     * through either pair is seen by both.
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
