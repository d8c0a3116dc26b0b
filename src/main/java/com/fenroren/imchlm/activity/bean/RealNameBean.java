package com.fenroren.imchlm.activity.bean;

/**
 * The answer to the real-name check; the app reads nothing from it but its code.
 */
public class RealNameBean {
}
