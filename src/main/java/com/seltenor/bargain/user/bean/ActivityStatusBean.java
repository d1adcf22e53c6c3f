/*
 * Holds a single int activity_status with a plain getter and setter; it reads 0 until set.
 */
package com.seltenor.bargain.user.bean;

public class ActivityStatusBean {

    private int activity_status;

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }
}
