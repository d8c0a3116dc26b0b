package com.fenroren.imchlm.activity.bean;

/**
 * The number of coupons usable for an amount.
 */
public class YhqUserAble {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
