/*
 * Declares a password reset from mobile, password, confirmation and code. Unlike the register form
 * check, this OnEmptyListener extends OnInternetListener, so a single listener receives both field
 * errors and network results.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IResetBiz {
    interface OnEmptyListener extends OnInternetListener {
        void onMobileError();
        void onCodeError();
        void onPasswordError();
        void onPasswordLengthError();
        void onConfirmpassError();
        void onSecondError();
    }

    void resetPassword(String mobile, String password, String confirm, String code, OnEmptyListener listener);
}
