/*
 * Plain data holder for a result record: string codes and sub-codes, a request id, a success flag,
 * two untyped payload fields and a list, each with a matching getter and setter that does no
 * checks or conversion.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

public class ZIMFSubBean {

    private String resultCode;
    /**
     * Typed as Object, unlike resultMsgSub, so callers must check the runtime type before treating
     * it as text.
     */
    private Object resultMsg;
    private String reqMsgId;
    private String zimId;
    private String resultCodeSub;
    private String resultMsgSub;
    private Object externInfo;
    /**
     * Primitive, so it reads false until setSuccess is called; nothing here keeps it consistent
     * with resultCode.
     */
    private boolean success;
    /**
     * Wildcard list: elements come back as Object, and only null can be added through this type;
     * stays null until set.
     */
    private List<?> secrets;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public Object getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(Object resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getReqMsgId() {
        return reqMsgId;
    }

    public void setReqMsgId(String reqMsgId) {
        this.reqMsgId = reqMsgId;
    }

    public String getZimId() {
        return zimId;
    }

    public void setZimId(String zimId) {
        this.zimId = zimId;
    }

    public String getResultCodeSub() {
        return resultCodeSub;
    }

    public void setResultCodeSub(String resultCodeSub) {
        this.resultCodeSub = resultCodeSub;
    }

    public String getResultMsgSub() {
        return resultMsgSub;
    }

    public void setResultMsgSub(String resultMsgSub) {
        this.resultMsgSub = resultMsgSub;
    }

    public Object getExternInfo() {
        return externInfo;
    }

    public void setExternInfo(Object externInfo) {
        this.externInfo = externInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<?> getSecrets() {
        return secrets;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getSecrets.
     */
    public void setSecrets(List<?> secrets) {
        this.secrets = secrets;
    }
}
