/*
 * Single no-argument request for an invite code, with no user id passed.
 */
package com.seltenor.bargain.user.presenter;

public interface ISharePresenter {

    void getInviteCode();
}
