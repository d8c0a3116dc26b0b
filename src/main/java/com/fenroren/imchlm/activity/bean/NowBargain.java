/*
 * Wraps a list of entries, each with an id and a nested good carrying its own id, description,
 * image address and price. There is only a data field, with no code or message.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The user's ongoing bargain orders, each with its good.
 */
public class NowBargain {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The entry's id and the good's id in TgoodVoBean are separate fields, and nothing ties
         * their values together.
         */
        private int id;
        private TgoodVoBean tgoodVo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public TgoodVoBean getTgoodVo() {
            return tgoodVo;
        }

        public void setTgoodVo(TgoodVoBean tgoodVo) {
            this.tgoodVo = tgoodVo;
        }
    }

    /**
     * Declared beside DataBean rather than inside it. It is a different type from
     * NowBargain2.TgoodVoBean, which has no id field.
     */
    public static class TgoodVoBean {

        private int id;
        private String description;
        private String imageAddr;
        private double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
