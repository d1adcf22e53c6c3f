/*
 * Contract for fetching the user's invite code.
 */
package com.seltenor.bdl.user.presenter;

public interface ISharePresenter {
    void getInviteCode();
}
