/*
 * Declares registration in steps: a form check, a mobile lookup, registration itself and an invite
 * check. OnEmptyListener does not extend OnInternetListener, so the form check reaches it without
 * network callbacks, using one callback per field problem plus onEmptySuccess.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IRegisterBiz {
    interface OnEmptyListener {
        void onEmptySuccess();
        void onMobileError();
        void onCodeError();
        void onPasswordError();
        void onPasswordLengthError();
        void onConfirmpassError();
        void onSecondError();
    }
    /**
     * The mobile lookup listener adds onMobileError to the network callbacks.
     */
    interface onCheckUserFinshedListener extends OnInternetListener {
        void onMobileError();
    }

    void isEmpty(String mobile, String password, String confirm, String code, OnEmptyListener listener);
    void checkUser(String mobile, onCheckUserFinshedListener listener);
    void register(String mobile, String password, String inviteCode, OnInternetListener listener);
    void checkInvite(OnInternetListener listener);
}
