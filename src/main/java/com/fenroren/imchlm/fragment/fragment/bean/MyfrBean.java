/*
 * Response wrapper whose data is a list of DataBean entries. Each entry carries a double amount,
 * four string fields and two records of the types UpperBean and LowerBean. These two nested types
 * declare the same eighteen fields with the same accessors, but they are separate classes, so a
 * value of one can't be assigned to the other. Each inviter field points to a class with no
 * fields. All accessors store and return values directly, with no copying or checks.
 */
package com.fenroren.imchlm.fragment.fragment.bean;

import java.util.List;

public class MyfrBean {

    /**
     * Status code kept as text, so checks compare strings; null until set.
     */
    private String code;
    private String message;
    /**
     * Null until set. An empty list and a missing list are different states that callers must tell
     * apart before iterating.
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
     * Keeps the caller's list reference, so later changes to that list appear through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive double, so it reads 0.0 when never set, and a zero amount looks the same as an
         * absent one. Binary floating point can't hold most decimal fractions exactly: 0.1 + 0.2
         * gives 0.30000000000000004, so sums shown as money need rounding or BigDecimal.
         */
        private double amount;
        /**
         * Typed UpperBean, while lower uses LowerBean; despite identical fields the two are not
         * interchangeable.
         */
        private UpperBean upper;
        private LowerBean lower;
        /**
         * Stored as text, like the three type fields below; nothing here restricts or checks their
         * values.
         */
        private String flag;
        private String typePos;
        private String typeApp;
        private String typeBankCard;

        /**
         * Returns the raw stored double with no rounding.
         */
        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Returns the stored object itself, or null when none was set, so changes made through it
         * alter this entry.
         */
        public UpperBean getUpper() {
            return upper;
        }

        public void setUpper(UpperBean upper) {
            this.upper = upper;
        }

        public LowerBean getLower() {
            return lower;
        }

        public void setLower(LowerBean lower) {
            this.lower = lower;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        public String getTypeBankCard() {
            return typeBankCard;
        }

        public void setTypeBankCard(String typeBankCard) {
            this.typeBankCard = typeBankCard;
        }

        /**
         * Eighteen fields of identity strings, text flags, monthly figures and two lists. Numeric
         * fields are primitives that default to 0; the rest default to null.
         */
        public static class UpperBean {

            /**
             * Primitive int, so an unset id reads as 0 and can't be told apart from a real id of
             * 0.
             */
            private int id;
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            /**
             * InviterBean declares no fields, so this object carries no data beyond whether it is
             * null.
             */
            private InviterBean inviter;
            /**
             * These four is-prefixed flags are Strings, not booleans. They can't be used directly
             * as an if condition and must be compared as text, with null handled.
             */
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * A double like amount, with the same 0.0 default and inexact decimal fractions; the
             * two int counts below also read 0 when unset.
             */
            private double infoTradeAmountThisMonth;
            private int infoMerchantActivateThisMonth;
            private int infoCountCompanions;
            /**
             * Levels are kept as text, so ordering them needs a caller-side conversion. Sorting
             * the strings directly compares characters, so "10" sorts before "9".
             */
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * Wildcard lists: elements read back as Object and must be cast by the caller, and
             * only null can be added through these types.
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

            public double getInfoTradeAmountThisMonth() {
                return infoTradeAmountThisMonth;
            }

            public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
                this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
            }

            public int getInfoMerchantActivateThisMonth() {
                return infoMerchantActivateThisMonth;
            }

            public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
                this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
            }

            public int getInfoCountCompanions() {
                return infoCountCompanions;
            }

            public void setInfoCountCompanions(int infoCountCompanions) {
                this.infoCountCompanions = infoCountCompanions;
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

            public List<?> getCompanions() {
                return companions;
            }

            /**
             * Stores the given list reference itself, so the caller and this bean share one list.
             */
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
             * Declares no members; an instance holds no values.
             */
            public static class InviterBean {
            }
        }

        /**
         * Same eighteen fields and accessors as UpperBean, but a distinct type whose inviter is
         * InviterBeanX. Code handling both must be duplicated or work field by field.
         */
        public static class LowerBean {

            /**
             * Defaults to 0 when unset, as in UpperBean.
             */
            private int id;
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            private InviterBeanX inviter;
            /**
             * Text flags here too: compare them as strings and allow for null.
             */
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * Unset numeric fields here read 0.0 or 0, which can't be told apart from real zeros.
             */
            private double infoTradeAmountThisMonth;
            private int infoMerchantActivateThisMonth;
            private int infoCountCompanions;
            /**
             * Text levels, so ordering them needs the same conversion as in UpperBean.
             */
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * Elements come back as Object; callers cast them.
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

            public InviterBeanX getInviter() {
                return inviter;
            }

            public void setInviter(InviterBeanX inviter) {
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

            public double getInfoTradeAmountThisMonth() {
                return infoTradeAmountThisMonth;
            }

            public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
                this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
            }

            public int getInfoMerchantActivateThisMonth() {
                return infoMerchantActivateThisMonth;
            }

            public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
                this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
            }

            public int getInfoCountCompanions() {
                return infoCountCompanions;
            }

            public void setInfoCountCompanions(int infoCountCompanions) {
                this.infoCountCompanions = infoCountCompanions;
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

            public List<?> getCompanions() {
                return companions;
            }

            /**
             * Keeps the passed list reference rather than a copy.
             */
            public void setCompanions(List<?> companions) {
                this.companions = companions;
            }

            public List<?> getMerchants() {
                return merchants;
            }

            /**
             * Like setCompanions, stores the reference as given.
             */
            public void setMerchants(List<?> merchants) {
                this.merchants = merchants;
            }

            /**
             * Empty like InviterBean; it adds no fields and serves only as the inviter type for
             * LowerBean.
             */
            public static class InviterBeanX {
            }
        }
    }
}
