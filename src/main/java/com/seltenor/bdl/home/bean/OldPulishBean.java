/*
 * Data holder for one earlier period of the same goods and its winner, with a getter and a setter
 * per field; it holds values only and computes nothing.
 */
package com.seltenor.bdl.home.bean;

/**
 * A past draw of the same goods; q_end_time is in milliseconds.
 */
public class OldPulishBean {
    private int q_uid;
    private String username;
    private String avatar;
    private int qishu;
    /**
     * A long, since milliseconds since the epoch pass the int maximum of about 2.1 billion within
     * the first month of 1970.
     */
    private long q_end_time;
    private int gonumber;
    /**
     * Kept as a String, so it is shown exactly as sent rather than parsed as a number.
     */
    private String q_user_code;

    public int getQ_uid() {
        return q_uid;
    }

    public void setQ_uid(int q_uid) {
        this.q_uid = q_uid;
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

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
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

    public String getQ_user_code() {
        return q_user_code;
    }

    public void setQ_user_code(String q_user_code) {
        this.q_user_code = q_user_code;
    }
}
