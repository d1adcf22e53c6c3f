/*
 * Plain holder for the account returned at login. SettingActivity reads it through
 * MyApplication.user to tell whether anyone is logged in.
 */
package com.seltenor.bdl.user.bean;

/**
 * The logged-in user as the server returns it at login. An id of -1 stands for nobody logged in.
 */
public class UserBean {
    /**
     * Starts at -1, so a fresh instance already means logged out; SettingActivity tests for
     * exactly this value.
     */
    private int id = -1;
    private String username;
    private String mobile;
    private String avatar;
    private int sex;
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
