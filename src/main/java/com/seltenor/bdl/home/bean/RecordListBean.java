/*
 * Carries one purchase record as a plain bean: who bought it (uid, username), the title, gonumber,
 * and the two long values time and time_code. Each accessor copies its value in or out unchanged,
 * with no checks.
 */
package com.seltenor.bdl.home.bean;

/**
 * A purchase record whose time_code goes into the draw sum; time is in milliseconds.
 */
public class RecordListBean {
    private int uid;
    private String username;
    /**
     * A long is needed: a millisecond value such as 1,500,000,000,000 is far past the int limit of
     * 2,147,483,647.
     */
    private long time;
    /**
     * Also a long, so a value too large for an int is held without overflow.
     */
    private long time_code;
    private int gonumber;
    private String title;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime_code() {
        return time_code;
    }

    public void setTime_code(long time_code) {
        this.time_code = time_code;
    }

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
