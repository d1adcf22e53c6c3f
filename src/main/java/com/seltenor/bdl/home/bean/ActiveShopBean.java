/*
 * Data holder for one shop, read by ActiveShopAdapter, which shows shop_name as the row text and
 * appends thumb to BASE_HEAD_URL to load the picture.
 */
package com.seltenor.bdl.home.bean;

/**
 * A shop taking part in an activity.
 */
public class ActiveShopBean {
    private int id;
    private String shop_name;
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
