package com.seltenor.bdl.user.bean;

/**
 * Carries ids, counts, text fields and one end time, each behind a plain getter and setter. No
 * setter validates or links fields, so a count such as shengyurenshu is never recomputed from
 * zongrenshu or canyurenshu, and each value stays exactly what was last set. Fields left unset
 * keep Java defaults: 0 for the numbers, null for the strings.
 */
public class OrderBean {
    private int q_uid;
    /**
     * The only long field here; the ids and counts around it are ints.
     */
    private long q_end_time;
    private int qishu;
    private String q_user_code;
    private String avatar;
    private int gonumber;
    private int shengyurenshu;
    private String username;
    private int shopid;
    private String title;
    private int zongrenshu;
    private int canyurenshu;
    private String thumb;
    /**
     * Separate from gonumber; setting one leaves the other unchanged.
     */
    private int my_gonumber;
    /**
     * No range is enforced here; any int is accepted.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQ_uid() {
        return q_uid;
    }

    public void setQ_uid(int q_uid) {
        this.q_uid = q_uid;
    }

    public long getQ_end_time() {
        return q_end_time;
    }

    public void setQ_end_time(long q_end_time) {
        this.q_end_time = q_end_time;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }

    public int getShengyurenshu() {
        return shengyurenshu;
    }

    public void setShengyurenshu(int shengyurenshu) {
        this.shengyurenshu = shengyurenshu;
    }

    public int getMy_gonumber() {
        return my_gonumber;
    }

    public void setMy_gonumber(int my_gonumber) {
        this.my_gonumber = my_gonumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getCanyurenshu() {
        return canyurenshu;
    }

    public void setCanyurenshu(int canyurenshu) {
        this.canyurenshu = canyurenshu;
    }
}
