/*
 * Declares the registration steps: a local form check that reports through OnEmptyListener, a
 * mobile lookup with a mobile error callback, the register call and an invite status query. The
 * last three report through OnInternetListener.
 */
package com.seltenor.bargain.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IRegisterBiz {

    interface OnEmptyListener {
        void onMobileError ();
        void onPasswordError ();
        void onPasswordLengthError ();
        void onConfirmpassError ();
        void onCodeError ();
        void onSecondError ();
        void onEmptySuccess ();
    }

    interface onCheckUserFinshedListener extends OnInternetListener {
        void onMobileError();
    }

    void checkUser (String mobile, final onCheckUserFinshedListener listener);
    void register (String mobile, String password, String inviteCode, final OnInternetListener listener);
    void isEmpty (String mobile, String password, String confirm, String code, final OnEmptyListener listener);
    void checkInvite (final OnInternetListener listener);

}
