package com.seltenor.bdl.user.bean;

/**
 * A user's share count and lucky codes in a period; goucode is comma-separated.
 */
public class CodeBean {
    private int gonumber;
    private String goucode;

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }

    public String getGoucode() {
        return goucode;
    }

    public void setGoucode(String goucode) {
        this.goucode = goucode;
    }
}
