/*
 * Declares lookups of another user's info, shows, wins, orders and lucky codes; the list calls are
 * paged by pageIndex and pageSize, and results come through the listener.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IOtherUserBiz {
    void getUserInfo(int uid, OnInternetListener listener);

    void getShowInfo(int uid, int pageIndex, int pageSize, OnInternetListener listener);

    void getWinInfo(int uid, int pageIndex, int pageSize, OnInternetListener listener);

    void getOrderInfo(int uid, int pageIndex, int pageSize, OnInternetListener listener);

    void getLuckyCode(int uid, int goodsId, OnInternetListener listener);
}
