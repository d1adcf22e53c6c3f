package com.seltenor.bargain.home.presenter;

public interface IShopDetailPresenter {
    /**
     * The shopId is a String here, while the other presenters pass ids as int.
     */
    void getShopDetail(String shopId);
}
