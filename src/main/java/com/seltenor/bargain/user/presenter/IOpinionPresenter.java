/*
 * Single entry point submitting feedback with a phone, content and type.
 */
package com.seltenor.bargain.user.presenter;

public interface IOpinionPresenter {

    void addPinion(String phone,String content,int type);
}
