package com.fenroren.imchlm.activity.bean;

/**
 * The answer to a saved review; the app reads nothing from it but its code.
 */
public class GoodBean {
}
