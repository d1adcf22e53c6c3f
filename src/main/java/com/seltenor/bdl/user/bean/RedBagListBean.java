/*
 * Plain holder for one entry of a red-bag list: who took it, by uid, username and avatar, how
 * much, and when.
 */
package com.seltenor.bdl.user.bean;

/**
 * One red-bag grab; time is in seconds, unlike the other beans.
 */
public class RedBagListBean {
    private int uid;
    private String username;
    private String avatar;
    private double total_money;
    /**
     * Seconds, so multiply by 1000 before passing it to java.util.Date or comparing it with
     * WinBean.q_end_time; 5 here equals 5000 there.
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

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
