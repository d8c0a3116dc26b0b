/*
 * Empty public class with no fields or methods, so its instances carry no data.
 */
package com.fenroren.imchlm.activity.bean;

public class AboutBean {
}
