/*
 * Declares the payment actions a view can trigger; none takes a user id.
 */
package com.seltenor.bargain.shop.presenter;

public interface IPayPresenter {
    void getPay();
    void getAlipay(int moneyCount);//支付宝支付
    void payBalance();//余额支付
    void payRedBag();//红包支付
    void addRandom(int goodsId, int random, int position, int size);//添加机会
    void getWxPay();//微信支付
}
