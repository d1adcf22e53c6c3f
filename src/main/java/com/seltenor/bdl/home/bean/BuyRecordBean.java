/*
 * Data holder for one purchase record of a period, with a getter and a setter per field and no
 * logic of its own.
 */
package com.seltenor.bdl.home.bean;

/**
 * One purchase in a period; time is in milliseconds.
 */
public class BuyRecordBean {
    private int uid;
    private String username;
    private String avatar;
    /**
     * The address is kept as text exactly as sent, with no parsing.
     */
    private String ip;
    private int gonumber;
    /**
     * A long, since millisecond timestamps are far beyond the int range.
     */
    private long time;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
