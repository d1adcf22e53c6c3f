/*
 * Contract for fetching data about the user given by uid: user info, paged order, win and show
 * lists, and the lucky codes for one goods id, with every result reaching the caller through
 * OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IOtherUserBiz {
    void getUserInfo(int uid, OnInternetListener onInternetListener);

    void getOrderInfo(int uid, int pageIndex, int pageSize, OnInternetListener onInternetListener);

    void getWinInfo(int uid, int pageIndex, int pageSize, OnInternetListener onInternetListener);

    void getLuckyCode(int uid, int goodsId, OnInternetListener onInternetListener);

    void getShowInfo(int uid, int pageIndex, int pageSize, OnInternetListener onInternetListener);
}
