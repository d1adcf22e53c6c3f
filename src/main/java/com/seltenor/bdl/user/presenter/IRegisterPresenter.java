package com.seltenor.bdl.user.presenter;

/**
 * Register flow: isEmpty checks the form, sendSMS sends the code and check checks the mobile.
 */
public interface IRegisterPresenter {

    void onDestory();

    void isEmpty(String mobile, String password, String inviteCode, String confirm, String code);

    void sendSMS(String mobile);

    void check(String mobile);

    void checkInvite();
}
