/*
 * Holds two ints, dengji_x and jingyan, and one String, dengji, with plain getters and setters;
 * nothing checks or links the values, so any combination is stored as given.
 */
package com.seltenor.bdl.user.bean;

public class LevelBean {
    private int dengji_x;
    private int jingyan;
    private String dengji;

    public String getDengji() {
        return dengji;
    }

    public void setDengji(String dengji) {
        this.dengji = dengji;
    }

    public int getDengji_x() {
        return dengji_x;
    }

    public void setDengji_x(int dengji_x) {
        this.dengji_x = dengji_x;
    }

    public int getJingyan() {
        return jingyan;
    }

    public void setJingyan(int jingyan) {
        this.jingyan = jingyan;
    }
}
