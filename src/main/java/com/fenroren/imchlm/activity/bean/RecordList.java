/*
 * Wraps a list of entries, each pairing a user (name and head picture) with the amount that user
 * cut and a description text. It carries data only.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The friends who helped cut a bargain order's price, with the amount each cut.
 */
public class RecordList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so reading the name through getUserVo() needs a null check.
         */
        private UserVoBean userVo;
        /**
         * A primitive double. Nothing here sums the entries, so a total cut, for example 1.2 plus
         * 0.8 giving 2.0, comes only from adding up each entry.
         */
        private double bargainPrice;
        private String describes;

        public UserVoBean getUserVo() {
            return userVo;
        }

        public void setUserVo(UserVoBean userVo) {
            this.userVo = userVo;
        }

        public double getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(double bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }
    }

    public static class UserVoBean {

        private String name;
        private String imageHeadPic;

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
    }
}
