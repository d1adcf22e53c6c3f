/*
 * Holds one long countdown value via a getter and setter; it reads 0 until set.
 */
package com.seltenor.bargain.user.bean;

public class CountDownBean {

    private long countdown;

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
