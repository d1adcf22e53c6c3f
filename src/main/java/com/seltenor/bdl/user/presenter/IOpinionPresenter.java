package com.seltenor.bdl.user.presenter;

/**
 * Sends feedback content, contact details and the sender's user id.
 */
public interface IOpinionPresenter {
    void addPinion(String content, String contact, int userId);
}
