package com.seltenor.bdl.home.bean;

/**
 * How many shares the user holds in a period.
 */
public class GoNumberBean {
    private int gonumber;

    public int getGonumber() {
        return gonumber;
    }

    public void setGonumber(int gonumber) {
        this.gonumber = gonumber;
    }
}
