/*
 * Plain holder for one won period, with ten fields that are all ints, longs or Strings and no
 * logic beyond getters and setters.
 */
package com.seltenor.bdl.user.bean;

/**
 * A won period; shopid is the period id and q_end_time is in milliseconds.
 */
public class WinBean {
    private int shopid;
    private int qishu;
    private String title;
    private String thumb;
    private String q_user_code;
    /**
     * Milliseconds, unlike RedBagListBean.time, which is in seconds. It can go straight into a new
     * java.util.Date, and 5000 here is the same instant as 5 there.
     */
    private long q_end_time;
    /**
     * Same name and int type as CodeBean.gonumber.
     */
    private int gonumber;
    /**
     * Held as an int, not a boolean.
     */
    private int can_shaidan;
    private String company;
    private String company_code;

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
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

    /**
     * Kept as a String, so leading zeros and long values survive unchanged.
     */
    public String getQ_user_code() {
        return q_user_code;
    }

    public void setQ_user_code(String q_user_code) {
        this.q_user_code = q_user_code;
    }

    public long getQ_end_time() {
        return q_end_time;
    }

    public void setQ_end_time(long q_end_time) {
        this.q_end_time = q_end_time;
    }

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }

    public int getCan_shaidan() {
        return can_shaidan;
    }

    public void setCan_shaidan(int can_shaidan) {
        this.can_shaidan = can_shaidan;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }
}
