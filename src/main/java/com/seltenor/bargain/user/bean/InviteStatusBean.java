/*
 * Holds invite_status as a String, not a number; it stays null until set.
 */
package com.seltenor.bargain.user.bean;

public class InviteStatusBean {

    private String invite_status;

    public String getInvite_status() {
        return invite_status;
    }

    public void setInvite_status(String invite_status) {
        this.invite_status = invite_status;
    }
}
