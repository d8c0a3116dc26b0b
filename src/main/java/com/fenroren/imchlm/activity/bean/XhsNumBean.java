package com.fenroren.imchlm.activity.bean;

/**
 * The number of exchange coupons usable for a product's specification.
 */
public class XhsNumBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
