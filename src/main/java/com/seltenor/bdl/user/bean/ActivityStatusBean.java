/*
 * Holds one int, activity_status, behind a plain getter and setter.
 */
package com.seltenor.bdl.user.bean;

public class ActivityStatusBean {
    private int activity_status;

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }
}
