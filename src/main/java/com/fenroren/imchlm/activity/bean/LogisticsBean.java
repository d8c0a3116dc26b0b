package com.fenroren.imchlm.activity.bean;

/**
 * A shipment's tracking; its entries are only named as the row type of the tracking lists.
 */
public class LogisticsBean {

    public static class DataBean {
    }
}
