/*
 * Wraps one object under data, not a list; that object nests a good made of description, image
 * address and price. The two money amounts and the good's price are doubles, while the end time,
 * link and status are text.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * One bargain order: the amount cut and still missing, its good, time left, share link and status.
 */
public class NowBargain2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double hasBargainPrice;
        /**
         * hasBargainPrice and lestPrice are stored independently. Nothing here computes one from
         * the other or from the good's price, so changing one leaves the other as it was.
         */
        private double lestPrice;
        private TgoodVoBean tgoodVo;
        /**
         * Text, not a timestamp, so nothing here can count down from it.
         */
        private String showEndTime;
        private String shareJumpUrl;
        private String status;

        public double getHasBargainPrice() {
            return hasBargainPrice;
        }

        public void setHasBargainPrice(double hasBargainPrice) {
            this.hasBargainPrice = hasBargainPrice;
        }

        public double getLestPrice() {
            return lestPrice;
        }

        public void setLestPrice(double lestPrice) {
            this.lestPrice = lestPrice;
        }

        public TgoodVoBean getTgoodVo() {
            return tgoodVo;
        }

        public void setTgoodVo(TgoodVoBean tgoodVo) {
            this.tgoodVo = tgoodVo;
        }

        public String getShowEndTime() {
            return showEndTime;
        }

        public void setShowEndTime(String showEndTime) {
            this.showEndTime = showEndTime;
        }

        public String getShareJumpUrl() {
            return shareJumpUrl;
        }

        public void setShareJumpUrl(String shareJumpUrl) {
            this.shareJumpUrl = shareJumpUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * A separate type from NowBargain.TgoodVoBean and lacks its id field, so a value of one cannot
     * be assigned to the other.
     */
    public static class TgoodVoBean {

        private String description;
        private String imageAddr;
        private double price;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
