/*
 * Holds a code, a message and a list of person records. Each record is a DataBean with identity
 * strings, counts, trade amounts, level strings and status strings. Every accessor stores and
 * returns its value unchanged, so unset Strings read null, ints read 0, doubles read 0.0 and the
 * boolean reads false. Nothing in the class enforces links between fields, so related values can
 * disagree when they are set separately.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

public class SummerBean {

    private String code;
    private String message;
    /**
     * The list reference is kept and returned as given, and it reads null when never set.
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
         * amplitude and incomeAmplitude are Strings, so any numeric use is left to callers, who
         * must parse them and handle text that is not a number.
         */
        private String amplitude;
        private String caveat;
        private int companionNum;
        /**
         * Unlike the long millisecond times in SnHuaBean, createAt is a String and is stored
         * exactly as given.
         */
        private String createAt;
        private int id;
        private String imageHeadPic;
        private String imageInvitationQrLogo;
        private String incomeAmplitude;
        private String infoSmartLevel;
        private String infoTraditionLevel;
        private String invitationCode;
        private InviterBean inviter;
        private String isRealNamed;
        private String remark;
        private String name;
        private String phone;
        /**
         * deviceNum is an int count while hasDevice is a String flag; the two are set
         * independently, so one can indicate devices while the other reads 0.
         */
        private int deviceNum;
        private String hasDevice;
        /**
         * Its accessors are named isIsSxkhStandard and setIsSxkhStandard, keeping the field's is
         * prefix.
         */
        private boolean isSxkhStandard;
        /**
         * Doubles are binary floating point, so a decimal amount such as 0.1 is held only
         * approximately, and a sum of amounts can differ slightly from its exact decimal total.
         */
        private double allTradeAmount;
        private double yesterDayTradeAmount;
        private int merchantNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getImageHeadPic() {
            return imageHeadPic;
        }

        public void setImageHeadPic(String imageHeadPic) {
            this.imageHeadPic = imageHeadPic;
        }

        public String getImageInvitationQrLogo() {
            return imageInvitationQrLogo;
        }

        public void setImageInvitationQrLogo(String imageInvitationQrLogo) {
            this.imageInvitationQrLogo = imageInvitationQrLogo;
        }

        public InviterBean getInviter() {
            return inviter;
        }

        public void setInviter(InviterBean inviter) {
            this.inviter = inviter;
        }

        public String getIsRealNamed() {
            return isRealNamed;
        }

        public void setIsRealNamed(String isRealNamed) {
            this.isRealNamed = isRealNamed;
        }

        public String getHasDevice() {
            return hasDevice;
        }

        public void setHasDevice(String hasDevice) {
            this.hasDevice = hasDevice;
        }

        public boolean isIsSxkhStandard() {
            return isSxkhStandard;
        }

        public void setIsSxkhStandard(boolean isSxkhStandard) {
            this.isSxkhStandard = isSxkhStandard;
        }

        public String getAmplitude() {
            return amplitude;
        }

        public void setAmplitude(String amplitude) {
            this.amplitude = amplitude;
        }

        public String getIncomeAmplitude() {
            return incomeAmplitude;
        }

        public void setIncomeAmplitude(String incomeAmplitude) {
            this.incomeAmplitude = incomeAmplitude;
        }

        public int getCompanionNum() {
            return companionNum;
        }

        public void setCompanionNum(int companionNum) {
            this.companionNum = companionNum;
        }

        public int getMerchantNum() {
            return merchantNum;
        }

        public void setMerchantNum(int merchantNum) {
            this.merchantNum = merchantNum;
        }

        public int getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(int deviceNum) {
            this.deviceNum = deviceNum;
        }

        public double getAllTradeAmount() {
            return allTradeAmount;
        }

        public void setAllTradeAmount(double allTradeAmount) {
            this.allTradeAmount = allTradeAmount;
        }

        public double getYesterDayTradeAmount() {
            return yesterDayTradeAmount;
        }

        public void setYesterDayTradeAmount(double yesterDayTradeAmount) {
            this.yesterDayTradeAmount = yesterDayTradeAmount;
        }

        public String getCaveat() {
            return caveat;
        }

        public void setCaveat(String caveat) {
            this.caveat = caveat;
        }

        public String getInfoSmartLevel() {
            return infoSmartLevel;
        }

        public void setInfoSmartLevel(String infoSmartLevel) {
            this.infoSmartLevel = infoSmartLevel;
        }

        public String getInfoTraditionLevel() {
            return infoTraditionLevel;
        }

        public void setInfoTraditionLevel(String infoTraditionLevel) {
            this.infoTraditionLevel = infoTraditionLevel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        /**
         * Declares no fields, so an instance holds no data, and getInviter can only tell present
         * from null.
         */
        public static class InviterBean {
        }
    }
}
