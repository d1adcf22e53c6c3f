package com.seltenor.bdl.user.presenter;

/**
 * Register flow: isEmpty checks the form, while sendSMS and check handle the code.
 */
public interface IRegisterPresenter {

    void onDestory();

    void isEmpty(String username, String password, String confirm, String phone, String code);

    void sendSMS(String phone);

    void check(String code);

    void checkInvite();
}
