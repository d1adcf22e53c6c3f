/*
 * Registration steps a screen drives: mobile check, invite check, empty-field check, SMS code
 * sending, and cleanup on destroy.
 */
package com.seltenor.bargain.user.presenter;

public interface IRegisterPresenter {

    void check(String mobile);

    /**
     * 有邀请码的时候，检查是否是正确的邀请码
     */
    void checkInvite();

    /**
     * 点击注册后判断信息是否为空
     */
    void isEmpty(String mobile, String password, String inviteCode, String confirm, String code);

    /**
     * 界面销毁时调用
     */
    void onDestory();

    /**
     * 发送验证码
     */
    void sendSMS(String mobile);

}
