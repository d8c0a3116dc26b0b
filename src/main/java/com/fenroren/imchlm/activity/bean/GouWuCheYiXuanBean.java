package com.fenroren.imchlm.activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The cart entries chosen for one order, handed to the confirm-order screen.
 */
public class GouWuCheYiXuanBean implements Serializable {

    private List<ListBean> listBean;

    public GouWuCheYiXuanBean(List<ListBean> listBean) {
        this.listBean = listBean;
    }

    public List<ListBean> getListBean() {
        return listBean;
    }

    /** One chosen entry: the cart entry's id, the quantity, unit price, image and name. */
    public static class ListBean implements Serializable {

        private int id;
        private String number;
        private String price;
        private String imgUrl;
        private String title;

        public ListBean(int id, String number, String price, String imgUrl, String title) {
            this.id = id;
            this.number = number;
            this.price = price;
            this.imgUrl = imgUrl;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
