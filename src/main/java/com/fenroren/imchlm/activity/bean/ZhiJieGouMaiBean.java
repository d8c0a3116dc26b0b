package com.fenroren.imchlm.activity.bean;

import java.io.Serializable;

/**
 * A product bought at once from its detail, handed to the confirm-order screen: its id, the quantity, name, unit
 * price, image and goods type.
 */
public class ZhiJieGouMaiBean implements Serializable {

    private String id;
    private String number;
    private String title;
    private String price;
    private String imgUrl;
    private String type;

    public ZhiJieGouMaiBean(String id, String number, String title, String price, String imgUrl, String type) {
        this.id = id;
        this.number = number;
        this.title = title;
        this.price = price;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }
}
