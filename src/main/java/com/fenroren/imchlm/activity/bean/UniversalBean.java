package com.fenroren.imchlm.activity.bean;

/**
 * An answer whose data nobody reads.
 */
public class UniversalBean {
}
