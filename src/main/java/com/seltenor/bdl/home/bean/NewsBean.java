/*
 * Data holder for one news item, with a getter and a setter per field; it holds values only.
 */
package com.seltenor.bdl.home.bean;

/**
 * One news item; posttime is in milliseconds.
 */
public class NewsBean {
    private int id;
    private String title;
    private String thumb;
    /**
     * A long because millisecond timestamps exceed the int range; passing it to new Date gives the
     * post time.
     */
    private long posttime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }
}
