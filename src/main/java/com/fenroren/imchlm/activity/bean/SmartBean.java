/*
 * Holds one device record inside a code-and-message envelope. The outer class carries code,
 * message and a single DataBean. DataBean carries the device's sn, type strings, activation flag
 * and time, plus a nested CompanionBean and MerchantBean. Every member is a plain field whose
 * getter and setter store and return the value unchanged with no checks, so no call order is
 * needed, and any field left unset stays null, 0 or false. Unlike SnHuaBean and SummerBean, data
 * here is one object rather than a list.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

public class SmartBean {

    /**
     * Stored as text, not a number, so any comparison against a status value must be a string
     * comparison; it reads null when never set.
     */
    private String code;
    /**
     * A single object, not a list, and null until setData is called, so a chained call such as
     * getData().getSn() on an unset envelope throws NullPointerException.
     */
    private DataBean data;
    private String message;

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

    /**
     * Groups one device's fields; companion and merchant are separate nested holders, and either
     * reads null when it has not been set.
     */
    public static class DataBean {

        private CompanionBean companion;
        /**
         * Kept as a String here, whereas SnHuBean2 and SnHuaBean.DataBean hold a flag of the same
         * name as a boolean, so a value cannot be copied across without a conversion.
         */
        private String isActivate;
        private MerchantBean merchant;
        private String sn;
        private String typeApp;
        private String typePos;

        /**
         * A millisecond time, a long as in SnHuBean2 and SnHuaBean.DataBean. Being primitive, it
         * reads 0 if it is never set, and a zero cannot be told apart from an absent time.
         */
        private long activateTime;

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

        public String getIsActivate() {
            return isActivate;
        }

        public void setIsActivate(String isActivate) {
            this.isActivate = isActivate;
        }

        public long getActivateTime() {
            return activateTime;
        }

        public void setActivateTime(long activateTime) {
            this.activateTime = activateTime;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public CompanionBean getCompanion() {
            return companion;
        }

        public void setCompanion(CompanionBean companion) {
            this.companion = companion;
        }


        /**
         * Describes one companion account with identity strings, String status flags and int
         * counters. The counters read 0 when unset, so 0 cannot be told apart from a missing
         * value, and each can hold at most 2147483647.
         */
        public static class CompanionBean {

            private int id;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            private int infoAllIncome;
            private int infoCountCompanions;
            private int infoIncomeThisMonth;
            private int infoMerchantActivateThisMonth;
            private int infoTradeVolumeThisMonth;
            private String invitationCode;
            private InviterBean inviter;
            /**
             * Like the other is-prefixed fields in this class, this is a free-form String, and no
             * set of allowed values is enforced here.
             */
            private String isCanceled;
            private String isRealNamed;
            private String isShenHed;
            private String isSilenced;
            private String name;
            private String phone;
            /**
             * The element type is left open with a wildcard, so elements read from companions or
             * merchants come back as Object and must be cast, and nothing but null can be added
             * through a List<?>.
             */
            private List<?> companions;
            private List<?> merchants;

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

            public String getIsSilenced() {
                return isSilenced;
            }

            public void setIsSilenced(String isSilenced) {
                this.isSilenced = isSilenced;
            }

            public String getIsShenHed() {
                return isShenHed;
            }

            public void setIsShenHed(String isShenHed) {
                this.isShenHed = isShenHed;
            }

            public String getIsCanceled() {
                return isCanceled;
            }

            public void setIsCanceled(String isCanceled) {
                this.isCanceled = isCanceled;
            }

            public int getInfoCountCompanions() {
                return infoCountCompanions;
            }

            public void setInfoCountCompanions(int infoCountCompanions) {
                this.infoCountCompanions = infoCountCompanions;
            }

            public int getInfoTradeVolumeThisMonth() {
                return infoTradeVolumeThisMonth;
            }

            public void setInfoTradeVolumeThisMonth(int infoTradeVolumeThisMonth) {
                this.infoTradeVolumeThisMonth = infoTradeVolumeThisMonth;
            }

            public int getInfoMerchantActivateThisMonth() {
                return infoMerchantActivateThisMonth;
            }

            public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
                this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
            }

            public int getInfoIncomeThisMonth() {
                return infoIncomeThisMonth;
            }

            public void setInfoIncomeThisMonth(int infoIncomeThisMonth) {
                this.infoIncomeThisMonth = infoIncomeThisMonth;
            }

            public int getInfoAllIncome() {
                return infoAllIncome;
            }

            public void setInfoAllIncome(int infoAllIncome) {
                this.infoAllIncome = infoAllIncome;
            }

            /**
             * Returns the stored list itself, not a copy, so removals or clears made through the
             * returned list are seen by this bean.
             */
            public List<?> getCompanions() {
                return companions;
            }

            public void setCompanions(List<?> companions) {
                this.companions = companions;
            }

            public List<?> getMerchants() {
                return merchants;
            }

            public void setMerchants(List<?> merchants) {
                this.merchants = merchants;
            }

            /**
             * Declares no fields, so an instance carries no data; the inviter field can only tell
             * present from null.
             */
            public static class InviterBean {
            }
        }

        /**
         * A minimal merchant record; its isActivated and isRegister flags are Strings, like
         * DataBean.isActivate, and are not checked against any set of values.
         */
        public static class MerchantBean {

            private int id;
            private String isActivated;
            private String isRegister;
            private String name;
            private String phone;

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

            public String getIsRegister() {
                return isRegister;
            }

            public void setIsRegister(String isRegister) {
                this.isRegister = isRegister;
            }

            public String getIsActivated() {
                return isActivated;
            }

            public void setIsActivated(String isActivated) {
                this.isActivated = isActivated;
            }
        }
    }
}
