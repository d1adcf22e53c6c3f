/*
 * Holds one cart line as a plain bean of ints plus the title and thumb strings. Each setter stores
 * its value unchanged, with no range checks, so a zero or negative count is kept as given.
 * PayAdapter reads title, qishu and buy_num from these beans to fill its rows.
 */
package com.seltenor.bdl.shop.bean;

/**
 * One cart line; goods_id is the period id and limit_time 0 means no limit.
 */
public class CartBean {
    private int goods_id;
    /**
     * Shown as the row title by PayAdapter.
     */
    private String title;
    private String thumb;
    /**
     * PayAdapter displays this wrapped in text, so 5 appears as "第5期".
     */
    private int qishu;
    private int zongrenshu;
    private int shengyurenshu;
    /**
     * PayAdapter prints this before "人次", so 2 appears as "2人次".
     */
    private int buy_num;
    /**
     * The class comment gives the meaning of 0; any other value is stored without checks.
     */
    private int limit_time;
    private int joined;
    private int is_input;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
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

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public int getZongrenshu() {
        return zongrenshu;
    }

    public void setZongrenshu(int zongrenshu) {
        this.zongrenshu = zongrenshu;
    }

    public int getShengyurenshu() {
        return shengyurenshu;
    }

    public void setShengyurenshu(int shengyurenshu) {
        this.shengyurenshu = shengyurenshu;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getIs_input() {
        return is_input;
    }

    public void setIs_input(int is_input) {
        this.is_input = is_input;
    }
}
