/*
 * Carries four string values, settable through a constructor or one at a time, and prints all four
 * through toString.
 */
package com.fenroren.imchlm.activity.bean;

public class EventSnBean {

    private String sn;
    private String typePos;
    private String typeApp;
    private String bindType;

    /**
     * Stores the four arguments in order without checks; swapping two of them at a call site still
     * compiles, since all four are Strings.
     */
    public EventSnBean(String sn, String typePos, String typeApp, String bindType) {
        this.sn = sn;
        this.typePos = typePos;
        this.typeApp = typeApp;
        this.bindType = bindType;
    }

    /**
     * Leaves all four fields null until their setters run.
     */
    public EventSnBean() {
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

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    @Override
    public String toString() {
        // Quotes each value, so a null field prints as sn='null', which looks the same as the text
        // "null".
        return "EventSnBean{" +
                "sn='" + sn + '\'' +
                ", typePos='" + typePos + '\'' +
                ", typeApp='" + typeApp + '\'' +
                ", bindType='" + bindType + '\'' +
                '}';
    }
}
