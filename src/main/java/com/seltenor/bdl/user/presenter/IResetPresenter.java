/*
 * Contract for sending an SMS code and resetting a password with it.
 */
package com.seltenor.bdl.user.presenter;

public interface IResetPresenter {
    void onDestory();

    void resetPassword(String mobile, String password, String confirm, String code);

    void sendSMS(String mobile);
}
