/*
 * Holds a single long countdown value, with a plain getter and setter.
 */
package com.seltenor.bdl.user.bean;

public class CountDownBean {
    private long countdown;

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
