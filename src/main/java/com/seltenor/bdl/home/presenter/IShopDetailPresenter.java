/*
 * Loads one shop's detail, with the shop id passed as a String.
 */
package com.seltenor.bdl.home.presenter;

public interface IShopDetailPresenter {
    void getShopDetail(String shopId);
}
