/*
 * Declares a purchase check by trade number and a balance fetch, both answered through
 * OnInternetListener.
 */
package com.seltenor.bdl.shop.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IPaySuccessBiz {

	void checkBuy(int uid, String outTradeNo, OnInternetListener listener);

	void getBalance(int uid, OnInternetListener listener);
}
