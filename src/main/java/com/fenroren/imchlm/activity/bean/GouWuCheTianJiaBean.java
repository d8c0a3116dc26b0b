package com.fenroren.imchlm.activity.bean;

/**
 * The answer to putting a product into the cart; nothing of it is read.
 */
public class GouWuCheTianJiaBean {
}
