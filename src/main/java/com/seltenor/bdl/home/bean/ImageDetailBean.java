package com.seltenor.bdl.home.bean;

/**
 * The HTML of a goods' picture detail page.
 */
public class ImageDetailBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
