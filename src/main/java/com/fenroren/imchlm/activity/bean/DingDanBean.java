package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * A page of the user's orders, each in the shape of an order's detail.
 */
public class DingDanBean {

    private List<OrderDetailBean.DataBean> data;

    public List<OrderDetailBean.DataBean> getData() {
        return data;
    }

    public void setData(List<OrderDetailBean.DataBean> data) {
        this.data = data;
    }
}
