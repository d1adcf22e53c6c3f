package com.seltenor.bdl.user.presenter;

/**
 * Password reset by phone with SMS code, new password and confirmation.
 */
public interface IResetPresenter {
    void onDestory();

    void resetPassword(String phone, String verify, String newp, String confirm);

    void sendSMS(String phone);
}
