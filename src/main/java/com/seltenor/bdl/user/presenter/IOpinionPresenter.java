package com.seltenor.bdl.user.presenter;

/**
 * Sends the contact phone, the feedback content and the feedback type.
 */
public interface IOpinionPresenter {
    void addPinion(String phone, String content, int type);
}
