/*
 * Declares the home-screen loads; the dialog argument selects how the implementation shows and
 * hides its loading dialog.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IHomeBiz {
    void getBanner(int dialog,OnInternetListener listener);

    void getGoodsList(int pageIndex, int pageSize, int type,int dialog, OnInternetListener listener);

    void getWinnerList(int dialog,OnInternetListener listener);

    void getTodayRedBag( OnInternetListener listener);
}
