/*
 * Declares the network calls for paying and fetching payment data for a user id, each reporting
 * progress and results to an OnInternetListener; addRandom also takes a goods id and a count.
 */
package com.seltenor.bargain.shop.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IPayBiz {
    void getPay(int uid, OnInternetListener listener);
    void getAlipay(int uid, int moneyCount, OnInternetListener listener);
    void payBalance(int uid, OnInternetListener listener);
    void payRedBag(int uid, OnInternetListener listener);
    void addRandom(int uid, int goodsId, int count, OnInternetListener listener);
    void wxPay(int uid, OnInternetListener listener);
}
