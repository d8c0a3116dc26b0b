/*
 * Wraps one order under data: its numbers, status, delivery choice, address, line items, money
 * amounts, coupons, times, note and tracking number. Each line item pairs a GoodBean with a count,
 * and discounts is a list of coupon prices. Nothing here computes payAmount from amount, freight
 * and discounts; each value is stored as given.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * An order's detail.
 */
public class OrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The order. */
    public static class DataBean {

        private int id;
        /**
         * no and outTradeNo are two separate identifiers, both held as text.
         */
        private String no;
        private String outTradeNo;
        private String status;
        /**
         * A primitive boolean read through getSelfLift; an order without the flag reads as false.
         * selfLift and shipMethod are both kept, and nothing here keeps them consistent.
         */
        private boolean selfLift;
        private String shipMethod;
        private String presenter;
        /**
         * Null when not set, so reading any address part through getAddress() needs a null check
         * first.
         */
        private AddressBean address;
        /**
         * Stored and returned as the same list object; it is null until setInfos is called.
         */
        private List<InfosBean> infos;
        /**
         * A primitive double, so an unset amount reads as 0.0.
         */
        private double amount;
        /**
         * A boxed Double, unlike the other amounts, so it can be null. Unboxing it into a double,
         * for example in arithmetic, throws NullPointerException when it was never set. A null
         * check tells an absent freight value apart from 0.0.
         */
        private Double freightAmount;
        /**
         * Each entry holds only a price; nothing here sums them.
         */
        private List<DiscountsBean> discounts;
        private double payAmount;
        /**
         * createAt and deliveryTime are plain text, not parsed dates.
         */
        private String createAt;
        /**
         * Free text, null until setNote is called.
         */
        private String note;
        private String deliveryTime;
        /**
         * Text, null until set; nothing here ties it to shipMethod.
         */
        private String trackNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean getSelfLift() {
            return selfLift;
        }

        public void setSelfLift(boolean selfLift) {
            this.selfLift = selfLift;
        }

        public String getShipMethod() {
            return shipMethod;
        }

        public void setShipMethod(String shipMethod) {
            this.shipMethod = shipMethod;
        }

        public String getPresenter() {
            return presenter;
        }

        public void setPresenter(String presenter) {
            this.presenter = presenter;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Returns the Double itself, so callers get null back rather than 0.0 when it is unset.
         */
        public Double getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(Double freightAmount) {
            this.freightAmount = freightAmount;
        }

        public List<DiscountsBean> getDiscounts() {
            return discounts;
        }

        public void setDiscounts(List<DiscountsBean> discounts) {
            this.discounts = discounts;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getTrackNum() {
            return trackNum;
        }

        public void setTrackNum(String trackNum) {
            this.trackNum = trackNum;
        }
    }

    /** Where it is sent. */
    public static class AddressBean {

        /**
         * All five parts are separate strings; nothing here joins province, city and addr into one
         * line.
         */
        private String receiverName;
        private String phone;
        private String province;
        private String city;
        private String addr;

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

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }

    /** One product of the order and its quantity. */
    public static class InfosBean {

        private GoodBean good;
        /**
         * A primitive int count; an item without it reads as 0.
         */
        private int number;

        public GoodBean getGood() {
            return good;
        }

        public void setGood(GoodBean good) {
            this.good = good;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /** The product. */
    public static class GoodBean {

        private String name;
        /**
         * Text, unlike the double prices in DiscountsBean and the order amounts, so arithmetic on
         * it needs parsing, which fails on null or non-numeric text.
         */
        private String price;
        private String imageAddr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }
    }

    /** A coupon used. */
    public static class DiscountsBean {

        /**
         * A primitive double, so a coupon without a price reads as 0.0.
         */
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
