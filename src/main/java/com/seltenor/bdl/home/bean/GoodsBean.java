/*
 * Mutable holder of seven int fields and two String fields, each behind a plain getter and setter
 * pair with no checks. Ints read as 0 and Strings as null until a setter runs, and the setters
 * accept any value, negatives and null included.
 */
package com.seltenor.bdl.home.bean;

public class GoodsBean {
    private int joined;
    private int limit_time;
    private String title;
    private int zongrenshu;
    private int id;
    private int shengyurenshu;
    private int canyurenshu;
    private int qishu;
    private String thumb;

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    /**
     * The accessors keep the underscore of limit_time, so callers use getLimit_time and
     * setLimit_time; GoodsDetail has a limit_time of the same int type under the same accessor
     * names.
     */
    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getZongrenshu() {
        return zongrenshu;
    }

    public void setZongrenshu(int zongrenshu) {
        this.zongrenshu = zongrenshu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShengyurenshu() {
        return shengyurenshu;
    }

    public void setShengyurenshu(int shengyurenshu) {
        this.shengyurenshu = shengyurenshu;
    }

    public int getCanyurenshu() {
        return canyurenshu;
    }

    public void setCanyurenshu(int canyurenshu) {
        this.canyurenshu = canyurenshu;
    }

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
