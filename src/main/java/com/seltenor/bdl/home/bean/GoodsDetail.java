/*
 * Mutable holder of one goods detail record, with each field behind a plain getter and setter
 * pair. It repeats every GoodsBean field except thumb, with the same names and types, and adds
 * shop Strings, three long fields (end_time, begin_time, q_end_time), more ints and the picarr
 * list. Nothing is computed or checked here: each getter returns what the matching setter last
 * stored, or the Java default (0, 0L or null) if no setter ran.
 */
package com.seltenor.bdl.home.bean;

import java.util.List;

public class GoodsDetail {
    /**
     * Kept by reference: setPicarr stores the caller's list itself and getPicarr returns that same
     * object, so a change made through either side shows in both; it is null until set.
     */
    private List<String> picarr;
    private String service_phone;
    /**
     * end_time, begin_time and q_end_time are long, while limit_time and countdown are int, so
     * only these three can hold values past the int range.
     */
    private long end_time;
    private int canyurenshu;
    private int money;
    /**
     * q_user_code is a String, not a number, so leading zeros or non-digit characters in it are
     * kept exactly as set.
     */
    private String q_user_code;
    /**
     * issue_invoice is an int, not a boolean, so any integer can be stored; this class gives no
     * meaning to any particular value.
     */
    private int issue_invoice;
    private String shop_email;
    private String shop_address;
    private String shop_contact;
    private int q_uid;
    private long q_end_time;
    private String avatar;
    private int qishu;
    private int gonumber;
    private int sid;
    private String shop_qq;
    private int shop_id;
    /**
     * id, sid, shop_id and act_id are four separate ints; no accessor derives one from another,
     * and each changes only through its own setter.
     */
    private int id;
    /**
     * countdown is int here but long in NewestBean, so copying that value into this field needs an
     * explicit narrowing cast, which drops the high bits of anything outside the int range.
     */
    private int countdown;
    private long begin_time;
    private int zongrenshu;
    private String username;
    private int shengyurenshu;
    private String title;
    private int act_id;
    private int joined;
    private String ip_city;
    /**
     * limit_time has the same int type as in GoodsBean, so a value moves between the two classes
     * without conversion.
     */
    private int limit_time;
    /**
     * title2 is stored apart from title; neither setter touches the other field.
     */
    private String title2;
    private String shop_name;
    private int maxqishu;
    private String shop_phone;

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getAct_id() {
        return act_id;
    }

    public void setAct_id(int act_id) {
        this.act_id = act_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIssue_invoice() {
        return issue_invoice;
    }

    public void setIssue_invoice(int issue_invoice) {
        this.issue_invoice = issue_invoice;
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

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getIp_city() {
        return ip_city;
    }

    public void setIp_city(String ip_city) {
        this.ip_city = ip_city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getShop_qq() {
        return shop_qq;
    }

    public void setShop_qq(String shop_qq) {
        this.shop_qq = shop_qq;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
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

    public String getShop_contact() {
        return shop_contact;
    }

    public void setShop_contact(String shop_contact) {
        this.shop_contact = shop_contact;
    }

    public String getShop_email() {
        return shop_email;
    }

    public void setShop_email(String shop_email) {
        this.shop_email = shop_email;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getQ_user_code() {
        return q_user_code;
    }

    public void setQ_user_code(String q_user_code) {
        this.q_user_code = q_user_code;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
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

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getMaxqishu() {
        return maxqishu;
    }

    public void setMaxqishu(int maxqishu) {
        this.maxqishu = maxqishu;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public List<String> getPicarr() {
        return picarr;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }
}
