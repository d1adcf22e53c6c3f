package com.seltenor.bdl.home.bean;

/**
 * One notice line of the home marquee.
 */
public class NoticeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
