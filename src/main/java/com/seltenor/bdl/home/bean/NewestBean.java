/*
 * Mutable holder of thirteen fields, eleven of which share a name with GoodsDetail fields, each
 * behind a plain getter and setter that stores or returns the value unchanged. Unset fields read
 * as 0, 0L or null, and no setter checks its argument.
 */
package com.seltenor.bdl.home.bean;

public class NewestBean {
    /**
     * Held as long, so it takes any value that GoodsDetail's int countdown can, and larger ones as
     * well.
     */
    private long countdown;
    private int q_uid;
    private int money;
    /**
     * endTime is camel-case, unlike q_end_time here and end_time in GoodsDetail, so its accessors
     * are getEndTime and setEndTime; the two long time fields in this class are stored
     * independently, and nothing keeps them in step.
     */
    private long endTime;
    private String thumb;
    private String username;
    private long q_end_time;
    private int gonumber;
    private String title;
    private int qishu;
    private int id;
    private String q_user_code;
    private String ip_city;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQ_uid() {
        return q_uid;
    }

    public void setQ_uid(int q_uid) {
        this.q_uid = q_uid;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getIp_city() {
        return ip_city;
    }

    public void setIp_city(String ip_city) {
        this.ip_city = ip_city;
    }

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
