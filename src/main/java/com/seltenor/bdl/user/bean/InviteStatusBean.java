/*
 * Holds invite_status as a String rather than a number, with plain accessors.
 */
package com.seltenor.bdl.user.bean;

public class InviteStatusBean {
    private String invite_status;

    public String getInvite_status() {
        return invite_status;
    }

    public void setInvite_status(String invite_status) {
        this.invite_status = invite_status;
    }
}
