/*
 * Contract for banner, goods, winner and notice requests, reported through OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IHomeBiz {
    /**
     * In HomeBiz, dialog decides whether the call shows the listener's dialog and when a success
     * hides it.
     */
    void getBanner(int dialog, OnInternetListener listener);

    void getGoodsList(int pageIndex, int pageSize, int type, int dialog, OnInternetListener listener);

    void getWinnerList(int dialog, OnInternetListener listener);

    void getNoticeList(OnInternetListener listener);
}
