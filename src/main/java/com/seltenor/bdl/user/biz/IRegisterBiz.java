package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IRegisterBiz {
    /**
     * Does not extend OnInternetListener, so isEmpty reports validation results without any
     * network callbacks or dialog.
     */
    interface OnEmptyListener {
        void onEmptySuccess();
        void onMobileError();
        void onCodeError();
        void onPasswordError();
        void onPasswordLengthError();
        void onConfirmpassError();
        void onSecondError();
    }
    interface onCheckUserFinshedListener extends OnInternetListener {
        void onMobileError();
    }

    void isEmpty(String mobile, String code, String password, String confirmPassword, OnEmptyListener listener);
    void checkUser(String mobile, onCheckUserFinshedListener listener);
    void register(String mobile, String code, String invite, OnInternetListener listener);
    void checkInvite(OnInternetListener listener);
}
