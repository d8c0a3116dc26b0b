/*
 * Wraps one object of profile fields: name, head picture, hotline, phone numbers, invitation code,
 * two level values and a real-name flag. Every field is text with a getter and setter, and nothing
 * here validates or converts any of them.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * Envelope of the logged-in user's own details.
 */
public class MydetailBean {
    private String code;
    private String message;
    /**
     * One object rather than a list; it stays null until setData is called, so getData().getName()
     * on an unfilled instance throws NullPointerException.
     */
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
        private String name;
        /**
         * Kept as a string address, not an image; it is returned exactly as stored.
         */
        private String imageHeadPic;
        private String hotLine;
        private String phone;
        private String invitationCode;
        private String inviterPhone;
        /**
         * Both level fields are text, with no range or order enforced here.
         */
        private String infoTraditionLevel;
        private String infoSmartLevel;
        /**
         * Kept as a String, not a boolean, so it is compared as text; null means it was never set.
         */
        private String isRealNamed;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageHeadPic() {
            return imageHeadPic;
        }

        public void setImageHeadPic(String imageHeadPic) {
            this.imageHeadPic = imageHeadPic;
        }

        public String getHotLine() {
            return hotLine;
        }

        public void setHotLine(String hotLine) {
            this.hotLine = hotLine;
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

        public String getInviterPhone() {
            return inviterPhone;
        }

        public void setInviterPhone(String inviterPhone) {
            this.inviterPhone = inviterPhone;
        }

        public String getInfoTraditionLevel() {
            return infoTraditionLevel;
        }

        public void setInfoTraditionLevel(String infoTraditionLevel) {
            this.infoTraditionLevel = infoTraditionLevel;
        }

        public String getInfoSmartLevel() {
            return infoSmartLevel;
        }

        public void setInfoSmartLevel(String infoSmartLevel) {
            this.infoSmartLevel = infoSmartLevel;
        }

        public String getIsRealNamed() {
            return isRealNamed;
        }

        public void setIsRealNamed(String isRealNamed) {
            this.isRealNamed = isRealNamed;
        }
    }
}
