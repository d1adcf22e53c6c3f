/*
 * Holds one show post as a plain bean: poster id, name and avatar, post title, the item's title,
 * qishu and gonumber, two long times and a list of photo paths. Every value is stored and returned
 * exactly as set.
 */
package com.seltenor.bdl.show.bean;

import java.util.List;

/**
 * One show with its period; times are in milliseconds.
 */
public class ShowDetailBean {
    private int sd_userid;
    private String sd_title;
    private String username;
    private String avatar;
    private String title;
    private int qishu;
    private int gonumber;
    /**
     * A long, because a millisecond value such as 1,500,000,000,000 exceeds the int limit of
     * 2,147,483,647.
     */
    private long sd_time;
    /**
     * Also a long, for the same reason as sd_time.
     */
    private long q_end_time;
    /**
     * Kept as given. The adapters in this program that take photo lists build each URL by placing
     * Url.BASE_HEAD_URL before a relative path.
     */
    private List<String> sd_photolist;

    public int getSd_userid() {
        return sd_userid;
    }

    public void setSd_userid(int sd_userid) {
        this.sd_userid = sd_userid;
    }

    public String getSd_title() {
        return sd_title;
    }

    public void setSd_title(String sd_title) {
        this.sd_title = sd_title;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }

    public long getSd_time() {
        return sd_time;
    }

    public void setSd_time(long sd_time) {
        this.sd_time = sd_time;
    }

    public long getQ_end_time() {
        return q_end_time;
    }

    public void setQ_end_time(long q_end_time) {
        this.q_end_time = q_end_time;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by this bean.
     */
    public List<String> getSd_photolist() {
        return sd_photolist;
    }

    public void setSd_photolist(List<String> sd_photolist) {
        this.sd_photolist = sd_photolist;
    }
}
