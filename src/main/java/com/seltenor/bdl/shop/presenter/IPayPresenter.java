/*
 * Declares the payment requests a view can make: fetching an order, Alipay or WeChat payment,
 * paying from balance or red bag, and the batched addRandom call.
 */
package com.seltenor.bdl.shop.presenter;

public interface IPayPresenter {
     void getPay(int actGoods, int goodsId, String buyNum);
     void getAlipay(int moneyCount, int actGoods, int goodsId, String buyNum);
     void payBalance(int actGoods, int goodsId, String buyNum);
     void payRedBag(int actGoods, int goodsId, String buyNum);
     void addRandom(int goodsId, int random, int position, int size);
     void getWxPay(int actGoods, int goodsId, String buyNum);
}
