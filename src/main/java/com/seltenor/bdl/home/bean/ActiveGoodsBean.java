/*
 * Plain data holder for one goods period: values filled from JSON plus one value set on the
 * client. It does no checks or derivation itself.
 */
package com.seltenor.bdl.home.bean;

/**
 * One goods period of an activity. endTime is set on the client from countdown and is not in the JSON.
 */
public class ActiveGoodsBean {
    /**
     * Under Gson's default mapping the field names must match the JSON keys, so renaming one of
     * these stops it from being filled.
     */
    private int id;
    private int qishu;
    private String title;
    private String thumb;
    private int zongrenshu;
    private int canyurenshu;
    private int shengyurenshu;
    private String username;
    /**
     * Read from the JSON as is; this class does not convert its unit.
     */
    private long countdown;
    /**
     * Stays 0 until a caller sets it, since no JSON key fills it, so 0 means not yet computed.
     */
    private long endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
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

    public int getZongrenshu() {
        return zongrenshu;
    }

    public void setZongrenshu(int zongrenshu) {
        this.zongrenshu = zongrenshu;
    }

    public int getCanyurenshu() {
        return canyurenshu;
    }

    public void setCanyurenshu(int canyurenshu) {
        this.canyurenshu = canyurenshu;
    }

    public int getShengyurenshu() {
        return shengyurenshu;
    }

    public void setShengyurenshu(int shengyurenshu) {
        this.shengyurenshu = shengyurenshu;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
