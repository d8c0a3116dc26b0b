/*
 * Plain mutable data holder: a top-level object with a string code, a string message and a list of
 * DataBean entries, each holding an id, a number string and one nested CompanionBean.
 * CompanionBean in turn holds profile, flag, count and amount fields plus an InviterBean, which
 * has no fields. Every member is a private field reached through a matching getter and setter that
 * only reads or assigns it, with no validation, copying or derived values. The nested classes are
 * static, so each can be created without an outer instance and in any order.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * Description：保存我的银行卡信息
 */
public class CardBean {


    /**
     * Kept as a String rather than a number, so callers compare it as text; it stays null until
     * set.
     */
    private String code;
    private String message;
    /**
     * Null, not an empty list, until setData is called, so callers reading getData must handle
     * null.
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

    /**
     * Stores the given reference itself, so later changes the caller makes to that list show
     * through getData, and passing null clears it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so each entry stands alone and holds no link to the CardBean whose list
     * contains it.
     */
    public static class DataBean {

        private int id;
        private String number;
        /**
         * Null until setCompanion is called; getCompanion then returns that same object, so edits
         * made through it change this entry.
         */
        private CompanionBean companion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public CompanionBean getCompanion() {
            return companion;
        }

        public void setCompanion(CompanionBean companion) {
            this.companion = companion;
        }

        /**
         * Holds 23 fields, each with a plain getter and setter; when never set, primitive fields
         * read as 0, 0.0 or false and the rest as null, so a zero count cannot be told apart from
         * a missing one.
         */
        public static class CompanionBean {

            private int id;
            private String phone;
            private String invitationCode;
            private String faceName;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            private InviterBean inviter;
            /**
             * isRealNamed, hasDevice, isSxkhStandard and isJzjqStandard are Strings, unlike
             * caveat, so any text or null can be stored and callers must compare them by content
             * with equals.
             */
            private String isRealNamed;
            private String hasDevice;
            private String isSxkhStandard;
            private String isJzjqStandard;
            /**
             * amplitude and incomeAmplitude are also Strings, so any arithmetic on them needs
             * parsing by the caller first.
             */
            private String amplitude;
            private String incomeAmplitude;
            /**
             * Counts are int, so an unset count reads as 0.
             */
            private int companionNum;
            private int merchantNum;
            private int deviceNum;
            /**
             * Amounts are double and read as 0.0 when never set.
             */
            private double allTradeAmount;
            private double yesterDayTradeAmount;
            /**
             * The only boolean field; its getter is isCaveat rather than getCaveat, following the
             * usual JavaBeans naming for booleans.
             */
            private boolean caveat;
            private String infoSmartLevel;
            private String infoTraditionLevel;
            private String remark;
            /**
             * Creation time kept as an unparsed String; no date format is checked here.
             */
            private String createAt;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getFaceName() {
                return faceName;
            }

            public void setFaceName(String faceName) {
                this.faceName = faceName;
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

            public String getIsSxkhStandard() {
                return isSxkhStandard;
            }

            public void setIsSxkhStandard(String isSxkhStandard) {
                this.isSxkhStandard = isSxkhStandard;
            }

            public String getIsJzjqStandard() {
                return isJzjqStandard;
            }

            public void setIsJzjqStandard(String isJzjqStandard) {
                this.isJzjqStandard = isJzjqStandard;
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

            public boolean isCaveat() {
                return caveat;
            }

            public void setCaveat(boolean caveat) {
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
             * Has no fields or methods, so an inviter object carries no data; getInviter returns
             * null unless setInviter was called.
             */
            public static class InviterBean {
            }
        }
    }
}
