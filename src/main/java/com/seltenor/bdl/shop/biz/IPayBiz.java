/*
 * Declares the payment requests. getPay, getAlipay (which adds a money amount), payBalance,
 * payRedBag and wxPay take the same user, actGoods, goodsId and buyNum arguments, addRandom takes
 * a goods id and a number, and every request reports through an OnInternetListener.
 */
package com.seltenor.bdl.shop.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IPayBiz {

	void getPay(int uid, int actGoods, int goodsId, String buyNum, OnInternetListener listener);

	void getAlipay(int uid, int moneyCount, int actGoods, int goodsId, String buyNum, OnInternetListener listener);

	void payBalance(int uid, int actGoods, int goodsId, String buyNum, OnInternetListener listener);

	void payRedBag(int uid, int actGoods, int goodsId, String buyNum, OnInternetListener listener);

	void addRandom(int uid, int goodsId, int randomNum, OnInternetListener listener);

    void wxPay(int uid, int actGoods, int goodsId, String buyNum, OnInternetListener listener);

}
