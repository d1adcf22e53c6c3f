/*
 * Carries a group of fields: sd ids for the record, shop and user, an avatar path, a count, two
 * titles, two lists of image strings, two long times, a code string and an issue number. Each
 * field has a plain getter and setter with no checks, so values are kept exactly as set. Fields
 * left unset stay at Java defaults: 0 for numbers, null for strings and lists.
 */
package com.seltenor.bdl.user.bean;

import java.util.List;

public class MyShowBean {
    private int sd_id;
    private int sd_shopid;
    private int sd_userid;
    private String avatar;
    private int canyurenshu;
    private String sd_title;
    /**
     * Both list getters return the stored list itself, so a caller that edits it changes this bean
     * too.
     */
    private List<String> sd_photolist;
    private List<String> sd_thumbs;
    private String title;
    /**
     * Kept as long, like q_end_time, and not converted or formatted here.
     */
    private long sd_time;
    private String q_user_code;
    private int qishu;
    private long q_end_time;

    public int getSd_id() {
        return sd_id;
    }

    public void setSd_id(int sd_id) {
        this.sd_id = sd_id;
    }

    public long getQ_end_time() {
        return q_end_time;
    }

    public void setQ_end_time(long q_end_time) {
        this.q_end_time = q_end_time;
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

    public String getQ_user_code() {
        return q_user_code;
    }

    public void setQ_user_code(String q_user_code) {
        this.q_user_code = q_user_code;
    }

    public long getSd_time() {
        return sd_time;
    }

    public void setSd_time(long sd_time) {
        this.sd_time = sd_time;
    }

    public int getSd_shopid() {
        return sd_shopid;
    }

    public void setSd_shopid(int sd_shopid) {
        this.sd_shopid = sd_shopid;
    }

    public int getSd_userid() {
        return sd_userid;
    }

    public void setSd_userid(int sd_userid) {
        this.sd_userid = sd_userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCanyurenshu() {
        return canyurenshu;
    }

    public void setCanyurenshu(int canyurenshu) {
        this.canyurenshu = canyurenshu;
    }

    public String getSd_title() {
        return sd_title;
    }

    public void setSd_title(String sd_title) {
        this.sd_title = sd_title;
    }

    public List<String> getSd_photolist() {
        return sd_photolist;
    }

    public void setSd_photolist(List<String> sd_photolist) {
        this.sd_photolist = sd_photolist;
    }

    public List<String> getSd_thumbs() {
        return sd_thumbs;
    }

    public void setSd_thumbs(List<String> sd_thumbs) {
        this.sd_thumbs = sd_thumbs;
    }
}
