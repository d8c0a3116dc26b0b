/*
 * Holds the address list reply as a list of DataBean entries with plain getters and setters, read
 * by XuanDizhiActivity. That screen joins receiver and phone into one line and the four place
 * parts into another, and sends the id back to its caller as text.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressListBean {

    /**
     * Entries keep the order of the reply; XuanDizhiActivity relies on that order to match a
     * tapped position to an address.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One address. */
    public static class DataBean {

        /**
         * The id is held as a number and turned into text with toString before it is returned to
         * the confirm-order screen.
         */
        private int id;
        private String receiverName;
        private String phone;
        /**
         * province, city, district and addr are concatenated in that order, with no separator, to
         * build the shown address.
         */
        private String province;
        private String city;
        private String district;
        private String addr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
