/*
 * Declares checking a paid order, reading a balance-purchase response, and fetching the balance.
 */
package com.seltenor.bdl.shop.presenter;

public interface IPaySuccessPresenter {
     void checkBuy(String outTradeNo);
     void balanceBuy(String response);
     void getBalance();
}
