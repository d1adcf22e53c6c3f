package com.seltenor.bdl.home.bean;

/**
 * A home banner: the image path and the link its tap follows.
 */
public class BannerBean {
    private String img;
    private String link;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
