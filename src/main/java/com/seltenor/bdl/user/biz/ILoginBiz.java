/*
 * Declares login with username and password, with separate username and password error callbacks
 * alongside the network ones.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface ILoginBiz {
    interface OnLoginFinishedListener extends OnInternetListener {
        void onUsernameError();
        void onPasswordError();
    }

    void login(String userName, String password, OnLoginFinishedListener listener);
}
