/*
 * Holds a nested result as plain mutable values, with no logic beyond reading and writing fields.
 * The top level carries a code string, a message string and a list of DataBean entries. Each
 * DataBean carries prices, two long values, a used flag and one CompanionBean. A CompanionBean
 * carries profile text, string flags, many int and double counters, two wildcard lists and an
 * InviterBean that declares nothing. Getters return the stored value or reference unchanged,
 * setters replace it without checks, and nothing keeps one field consistent with another.
 * Reference fields stay null, and numeric or boolean fields stay zero or false, until their setter
 * runs.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

public class DaiBean {

    /**
     * code is a String, so callers must compare its text rather than a number; code and message
     * are both null until their setters run.
     */
    private String code;
    private String message;
    /**
     * Null until setData runs, so callers that iterate getData() need a null check first.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    /**
     * Accepts any string, including null; no format is checked.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same list object that was stored, not a copy, so a caller that adds or removes
     * elements changes this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; its setters accept any values, including negatives, and no
     * relation between limitPrice and price or between validT0 and validT1 is enforced.
     */
    public static class DataBean {

        /**
         * Defaults to 0, so an entry never given an id looks the same by id as one whose id really
         * is 0.
         */
        private int id;
        /**
         * These prices are doubles, which cannot hold every decimal exactly: 0.1 + 0.2 gives
         * 0.30000000000000004, so sums and equality tests on them need rounding or a tolerance.
         */
        private double limitPrice;
        private String name;
        private double price;
        /**
         * Two longs with no ordering checked; validT1 may be set below validT0 and both stay 0
         * until set.
         */
        private long validT0;
        private long validT1;
        /**
         * False until setIsUsed runs.
         */
        private boolean isUsed;
        /**
         * Null until setCompanion runs; getCompanion returns the same object, so changes made
         * through it change this entry's companion.
         */
        private CompanionBean companion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(double limitPrice) {
            this.limitPrice = limitPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getValidT0() {
            return validT0;
        }

        public void setValidT0(long validT0) {
            this.validT0 = validT0;
        }

        public long getValidT1() {
            return validT1;
        }

        public void setValidT1(long validT1) {
            this.validT1 = validT1;
        }

        /**
         * Under the JavaBeans naming rule, this boolean accessor exposes a property called isUsed,
         * which matches the field name.
         */
        public boolean isIsUsed() {
            return isUsed;
        }

        public void setIsUsed(boolean isUsed) {
            this.isUsed = isUsed;
        }

        public CompanionBean getCompanion() {
            return companion;
        }

        public void setCompanion(CompanionBean companion) {
            this.companion = companion;
        }

        /**
         * Holds one companion record: profile text, flags kept as Strings, and counters whose
         * names end in ThisMonth, Yesterday or neither, split into ByDirect, ByExpand and combined
         * groups.
         */
        public static class CompanionBean {

            /**
             * Defaults to 0 and is a separate field from the enclosing entry's id; nothing links
             * the two.
             */
            private int id;
            private String name;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            /**
             * InviterBean declares no fields, so this holds either null or an instance that
             * carries no data.
             */
            private InviterBean inviter;
            /**
             * These four flags are Strings, not booleans: callers must compare their text, a null
             * means the flag was never set, and no value is validated.
             */
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * Both levels are Strings, so comparing them as text orders "10" before "9"; numeric
             * ordering needs parsing first.
             */
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * Merchant counters are ints; nothing checks that a ThisMonth or Yesterday value stays
             * within its total, or that the ByDirect and ByExpand parts add up to the combined
             * figure.
             */
            private int infoMerchantActivateThisMonth;
            private int infoMerchantActivateYesterday;
            private int infoMerchantActivate;
            private int infoMerchantActivateByDirectThisMonth;
            private int infoMerchantActivateByDirectYesterday;
            private int infoMerchantActivateByDirect;
            private int infoMerchantActivateByExpandThisMonth;
            private int infoMerchantActivateByExpandYesterday;
            private int infoMerchantActivateByExpand;
            /**
             * Device counters use the same layout as the merchant ones, with the same lack of
             * cross-checks.
             */
            private int infoDeviceActivateThisMonth;
            private int infoDeviceActivateYesterday;
            private int infoDeviceActivate;
            private int infoDeviceActivateByDirectThisMonth;
            private int infoDeviceActivateByDirectYesterday;
            private int infoDeviceActivateByDirect;
            private int infoDeviceActivateByExpandThisMonth;
            private int infoDeviceActivateByExpandYesterday;
            private int infoDeviceActivateByExpand;
            /**
             * Trade amounts by direct and by expand are ints in all three periods, so any
             * fractional part must be dropped before they are set.
             */
            private int infoTradeAmountByDirectThisMonth;
            private int infoTradeAmountByDirectYesterday;
            private int infoTradeAmountByDirect;
            private int infoTradeAmountByExpandThisMonth;
            private int infoTradeAmountByExpandYesterday;
            private int infoTradeAmountByExpand;
            /**
             * Unlike the split amounts, the combined ThisMonth and Yesterday trade amounts are
             * doubles while the combined total below is an int; copying 12.5 into infoTradeAmount
             * needs a cast, which yields 12.
             */
            private double infoTradeAmountThisMonth;
            private double infoTradeAmountYesterday;
            private int infoTradeAmount;
            /**
             * Income by direct and by expand is a double for ThisMonth and Yesterday but an int
             * for the total, so the same truncating cast applies when moving values between them.
             */
            private double infoIncomeByDirectThisMonth;
            private double infoIncomeByDirectYesterday;
            private int infoIncomeByDirect;
            private double infoIncomeByExpandThisMonth;
            private double infoIncomeByExpandYesterday;
            private int infoIncomeByExpand;
            /**
             * Income by trade, by good and by meeting is an int in every period, so these hold
             * whole numbers only.
             */
            private int infoIncomeByTradeThisMonth;
            private int infoIncomeByTradeYesterday;
            private int infoIncomeByTrade;
            private int infoIncomeByGoodThisMonth;
            private int infoIncomeByGoodYesterday;
            private int infoIncomeByGood;
            /**
             * Declared in the order ThisMonth, total, Yesterday, unlike the other groups; field
             * order has no effect on how the getters and setters behave.
             */
            private int infoIncomeByMeetingThisMonth;
            private int infoIncomeByMeeting;
            private int infoIncomeByMeetingYesterday;
            /**
             * Combined income follows the same split: ThisMonth and Yesterday are doubles, the
             * total is an int.
             */
            private double infoIncomeThisMonth;
            private double infoIncomeYesterday;
            private int infoIncome;
            /**
             * Kept as a String, so leading zeros and a leading plus sign survive exactly as given.
             */
            private String phone;
            /**
             * Wildcard lists: elements read back only as Object, and the setters accept a list of
             * any element type.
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

            /**
             * Returns the stored InviterBean; since that type has no members, a caller can only
             * test the result for null.
             */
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

            /**
             * Returns the flag text as stored, or null if it was never set.
             */
            public String getIsCanceled() {
                return isCanceled;
            }

            public void setIsCanceled(String isCanceled) {
                this.isCanceled = isCanceled;
            }

            /**
             * Returned as text, so numeric comparison needs Integer.parseInt or similar first,
             * which throws NumberFormatException on non-numeric text.
             */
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

            public int getInfoMerchantActivateThisMonth() {
                return infoMerchantActivateThisMonth;
            }

            public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
                this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
            }

            public int getInfoMerchantActivateYesterday() {
                return infoMerchantActivateYesterday;
            }

            public void setInfoMerchantActivateYesterday(int infoMerchantActivateYesterday) {
                this.infoMerchantActivateYesterday = infoMerchantActivateYesterday;
            }

            /**
             * Returns the stored int with no check against the ThisMonth or Yesterday values above
             * it.
             */
            public int getInfoMerchantActivate() {
                return infoMerchantActivate;
            }

            public void setInfoMerchantActivate(int infoMerchantActivate) {
                this.infoMerchantActivate = infoMerchantActivate;
            }

            public int getInfoMerchantActivateByDirectThisMonth() {
                return infoMerchantActivateByDirectThisMonth;
            }

            public void setInfoMerchantActivateByDirectThisMonth(int infoMerchantActivateByDirectThisMonth) {
                this.infoMerchantActivateByDirectThisMonth = infoMerchantActivateByDirectThisMonth;
            }

            public int getInfoMerchantActivateByDirectYesterday() {
                return infoMerchantActivateByDirectYesterday;
            }

            public void setInfoMerchantActivateByDirectYesterday(int infoMerchantActivateByDirectYesterday) {
                this.infoMerchantActivateByDirectYesterday = infoMerchantActivateByDirectYesterday;
            }

            public int getInfoMerchantActivateByDirect() {
                return infoMerchantActivateByDirect;
            }

            public void setInfoMerchantActivateByDirect(int infoMerchantActivateByDirect) {
                this.infoMerchantActivateByDirect = infoMerchantActivateByDirect;
            }

            public int getInfoMerchantActivateByExpandThisMonth() {
                return infoMerchantActivateByExpandThisMonth;
            }

            public void setInfoMerchantActivateByExpandThisMonth(int infoMerchantActivateByExpandThisMonth) {
                this.infoMerchantActivateByExpandThisMonth = infoMerchantActivateByExpandThisMonth;
            }

            public int getInfoMerchantActivateByExpandYesterday() {
                return infoMerchantActivateByExpandYesterday;
            }

            public void setInfoMerchantActivateByExpandYesterday(int infoMerchantActivateByExpandYesterday) {
                this.infoMerchantActivateByExpandYesterday = infoMerchantActivateByExpandYesterday;
            }

            public int getInfoMerchantActivateByExpand() {
                return infoMerchantActivateByExpand;
            }

            public void setInfoMerchantActivateByExpand(int infoMerchantActivateByExpand) {
                this.infoMerchantActivateByExpand = infoMerchantActivateByExpand;
            }

            public int getInfoDeviceActivateThisMonth() {
                return infoDeviceActivateThisMonth;
            }

            public void setInfoDeviceActivateThisMonth(int infoDeviceActivateThisMonth) {
                this.infoDeviceActivateThisMonth = infoDeviceActivateThisMonth;
            }

            public int getInfoDeviceActivateYesterday() {
                return infoDeviceActivateYesterday;
            }

            public void setInfoDeviceActivateYesterday(int infoDeviceActivateYesterday) {
                this.infoDeviceActivateYesterday = infoDeviceActivateYesterday;
            }

            public int getInfoDeviceActivate() {
                return infoDeviceActivate;
            }

            public void setInfoDeviceActivate(int infoDeviceActivate) {
                this.infoDeviceActivate = infoDeviceActivate;
            }

            public int getInfoDeviceActivateByDirectThisMonth() {
                return infoDeviceActivateByDirectThisMonth;
            }

            public void setInfoDeviceActivateByDirectThisMonth(int infoDeviceActivateByDirectThisMonth) {
                this.infoDeviceActivateByDirectThisMonth = infoDeviceActivateByDirectThisMonth;
            }

            public int getInfoDeviceActivateByDirectYesterday() {
                return infoDeviceActivateByDirectYesterday;
            }

            public void setInfoDeviceActivateByDirectYesterday(int infoDeviceActivateByDirectYesterday) {
                this.infoDeviceActivateByDirectYesterday = infoDeviceActivateByDirectYesterday;
            }

            public int getInfoDeviceActivateByDirect() {
                return infoDeviceActivateByDirect;
            }

            public void setInfoDeviceActivateByDirect(int infoDeviceActivateByDirect) {
                this.infoDeviceActivateByDirect = infoDeviceActivateByDirect;
            }

            public int getInfoDeviceActivateByExpandThisMonth() {
                return infoDeviceActivateByExpandThisMonth;
            }

            public void setInfoDeviceActivateByExpandThisMonth(int infoDeviceActivateByExpandThisMonth) {
                this.infoDeviceActivateByExpandThisMonth = infoDeviceActivateByExpandThisMonth;
            }

            public int getInfoDeviceActivateByExpandYesterday() {
                return infoDeviceActivateByExpandYesterday;
            }

            public void setInfoDeviceActivateByExpandYesterday(int infoDeviceActivateByExpandYesterday) {
                this.infoDeviceActivateByExpandYesterday = infoDeviceActivateByExpandYesterday;
            }

            public int getInfoDeviceActivateByExpand() {
                return infoDeviceActivateByExpand;
            }

            public void setInfoDeviceActivateByExpand(int infoDeviceActivateByExpand) {
                this.infoDeviceActivateByExpand = infoDeviceActivateByExpand;
            }

            /**
             * All int setters in this block store values as given, so negative counts are
             * accepted.
             */
            public int getInfoTradeAmountByDirectThisMonth() {
                return infoTradeAmountByDirectThisMonth;
            }

            public void setInfoTradeAmountByDirectThisMonth(int infoTradeAmountByDirectThisMonth) {
                this.infoTradeAmountByDirectThisMonth = infoTradeAmountByDirectThisMonth;
            }

            public int getInfoTradeAmountByDirectYesterday() {
                return infoTradeAmountByDirectYesterday;
            }

            public void setInfoTradeAmountByDirectYesterday(int infoTradeAmountByDirectYesterday) {
                this.infoTradeAmountByDirectYesterday = infoTradeAmountByDirectYesterday;
            }

            public int getInfoTradeAmountByDirect() {
                return infoTradeAmountByDirect;
            }

            public void setInfoTradeAmountByDirect(int infoTradeAmountByDirect) {
                this.infoTradeAmountByDirect = infoTradeAmountByDirect;
            }

            public int getInfoTradeAmountByExpandThisMonth() {
                return infoTradeAmountByExpandThisMonth;
            }

            public void setInfoTradeAmountByExpandThisMonth(int infoTradeAmountByExpandThisMonth) {
                this.infoTradeAmountByExpandThisMonth = infoTradeAmountByExpandThisMonth;
            }

            public int getInfoTradeAmountByExpandYesterday() {
                return infoTradeAmountByExpandYesterday;
            }

            public void setInfoTradeAmountByExpandYesterday(int infoTradeAmountByExpandYesterday) {
                this.infoTradeAmountByExpandYesterday = infoTradeAmountByExpandYesterday;
            }

            public int getInfoTradeAmountByExpand() {
                return infoTradeAmountByExpand;
            }

            public void setInfoTradeAmountByExpand(int infoTradeAmountByExpand) {
                this.infoTradeAmountByExpand = infoTradeAmountByExpand;
            }

            /**
             * Returns the double as stored; string concatenation of a whole value such as 3 prints
             * it as 3.0.
             */
            public double getInfoTradeAmountThisMonth() {
                return infoTradeAmountThisMonth;
            }

            public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
                this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
            }

            public double getInfoTradeAmountYesterday() {
                return infoTradeAmountYesterday;
            }

            public void setInfoTradeAmountYesterday(double infoTradeAmountYesterday) {
                this.infoTradeAmountYesterday = infoTradeAmountYesterday;
            }

            /**
             * An int total cannot exceed Integer.MAX_VALUE (2147483647); casting a larger long
             * into this setter wraps around, while casting a larger double clamps to that maximum.
             */
            public int getInfoTradeAmount() {
                return infoTradeAmount;
            }

            public void setInfoTradeAmount(int infoTradeAmount) {
                this.infoTradeAmount = infoTradeAmount;
            }

            public double getInfoIncomeByDirectThisMonth() {
                return infoIncomeByDirectThisMonth;
            }

            public void setInfoIncomeByDirectThisMonth(double infoIncomeByDirectThisMonth) {
                this.infoIncomeByDirectThisMonth = infoIncomeByDirectThisMonth;
            }

            public double getInfoIncomeByDirectYesterday() {
                return infoIncomeByDirectYesterday;
            }

            public void setInfoIncomeByDirectYesterday(double infoIncomeByDirectYesterday) {
                this.infoIncomeByDirectYesterday = infoIncomeByDirectYesterday;
            }

            /**
             * Returns an int even though the matching ThisMonth and Yesterday getters return
             * doubles.
             */
            public int getInfoIncomeByDirect() {
                return infoIncomeByDirect;
            }

            public void setInfoIncomeByDirect(int infoIncomeByDirect) {
                this.infoIncomeByDirect = infoIncomeByDirect;
            }

            public double getInfoIncomeByExpandThisMonth() {
                return infoIncomeByExpandThisMonth;
            }

            public void setInfoIncomeByExpandThisMonth(double infoIncomeByExpandThisMonth) {
                this.infoIncomeByExpandThisMonth = infoIncomeByExpandThisMonth;
            }

            public double getInfoIncomeByExpandYesterday() {
                return infoIncomeByExpandYesterday;
            }

            public void setInfoIncomeByExpandYesterday(double infoIncomeByExpandYesterday) {
                this.infoIncomeByExpandYesterday = infoIncomeByExpandYesterday;
            }

            public int getInfoIncomeByExpand() {
                return infoIncomeByExpand;
            }

            public void setInfoIncomeByExpand(int infoIncomeByExpand) {
                this.infoIncomeByExpand = infoIncomeByExpand;
            }

            public int getInfoIncomeByTradeThisMonth() {
                return infoIncomeByTradeThisMonth;
            }

            public void setInfoIncomeByTradeThisMonth(int infoIncomeByTradeThisMonth) {
                this.infoIncomeByTradeThisMonth = infoIncomeByTradeThisMonth;
            }

            public int getInfoIncomeByTradeYesterday() {
                return infoIncomeByTradeYesterday;
            }

            public void setInfoIncomeByTradeYesterday(int infoIncomeByTradeYesterday) {
                this.infoIncomeByTradeYesterday = infoIncomeByTradeYesterday;
            }

            public int getInfoIncomeByTrade() {
                return infoIncomeByTrade;
            }

            public void setInfoIncomeByTrade(int infoIncomeByTrade) {
                this.infoIncomeByTrade = infoIncomeByTrade;
            }

            public int getInfoIncomeByGoodThisMonth() {
                return infoIncomeByGoodThisMonth;
            }

            public void setInfoIncomeByGoodThisMonth(int infoIncomeByGoodThisMonth) {
                this.infoIncomeByGoodThisMonth = infoIncomeByGoodThisMonth;
            }

            public int getInfoIncomeByGoodYesterday() {
                return infoIncomeByGoodYesterday;
            }

            public void setInfoIncomeByGoodYesterday(int infoIncomeByGoodYesterday) {
                this.infoIncomeByGoodYesterday = infoIncomeByGoodYesterday;
            }

            public int getInfoIncomeByGood() {
                return infoIncomeByGood;
            }

            public void setInfoIncomeByGood(int infoIncomeByGood) {
                this.infoIncomeByGood = infoIncomeByGood;
            }

            public int getInfoIncomeByMeetingThisMonth() {
                return infoIncomeByMeetingThisMonth;
            }

            public void setInfoIncomeByMeetingThisMonth(int infoIncomeByMeetingThisMonth) {
                this.infoIncomeByMeetingThisMonth = infoIncomeByMeetingThisMonth;
            }

            public int getInfoIncomeByMeeting() {
                return infoIncomeByMeeting;
            }

            public void setInfoIncomeByMeeting(int infoIncomeByMeeting) {
                this.infoIncomeByMeeting = infoIncomeByMeeting;
            }

            public int getInfoIncomeByMeetingYesterday() {
                return infoIncomeByMeetingYesterday;
            }

            public void setInfoIncomeByMeetingYesterday(int infoIncomeByMeetingYesterday) {
                this.infoIncomeByMeetingYesterday = infoIncomeByMeetingYesterday;
            }

            /**
             * Returns a double; the matching getInfoIncome returns an int.
             */
            public double getInfoIncomeThisMonth() {
                return infoIncomeThisMonth;
            }

            public void setInfoIncomeThisMonth(double infoIncomeThisMonth) {
                this.infoIncomeThisMonth = infoIncomeThisMonth;
            }

            public double getInfoIncomeYesterday() {
                return infoIncomeYesterday;
            }

            public void setInfoIncomeYesterday(double infoIncomeYesterday) {
                this.infoIncomeYesterday = infoIncomeYesterday;
            }

            /**
             * Whole-number total only; any fraction was dropped before it was set.
             */
            public int getInfoIncome() {
                return infoIncome;
            }

            public void setInfoIncome(int infoIncome) {
                this.infoIncome = infoIncome;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Hands back the same list object that was set, so a caller that changes it changes
             * this bean's state.
             */
            public List<?> getCompanions() {
                return companions;
            }

            /**
             * Stores the given reference without copying; passing null makes getCompanions return
             * null.
             */
            public void setCompanions(List<?> companions) {
                this.companions = companions;
            }

            public List<?> getMerchants() {
                return merchants;
            }

            /**
             * Replaces the whole list reference; passing null makes getMerchants return null.
             */
            public void setMerchants(List<?> merchants) {
                this.merchants = merchants;
            }

            /**
             * Declares no fields or methods, so instances hold no state and differ only by object
             * identity.
             */
            public static class InviterBean {
            }
        }
    }
}
