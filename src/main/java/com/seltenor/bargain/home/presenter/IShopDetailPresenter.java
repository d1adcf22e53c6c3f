package com.seltenor.bargain.home.presenter;

public interface IShopDetailPresenter {
    /**
     * The uid is a String here, while the other presenters pass user ids as int.
     */
    void getShopDetail(String uid);
}
