/*
 * Holds one participant's uid, username and random_num as a plain bean; each setter stores its
 * value unchanged and no range or null check is made, so any int and any username, null included,
 * is kept as given.
 */
package com.seltenor.bdl.home.bean;

/**
 * A random number a participant entered for a period.
 */
public class RandListBean {
    private int uid;
    private String username;
    private int random_num;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getRandom_num() {
        return random_num;
    }

    public void setRandom_num(int random_num) {
        this.random_num = random_num;
    }
}
