/*
 * Home screen loads, where dialog picks the load, refresh or load-more mode.
 */
package com.seltenor.bdl.home.presenter;

public interface IHomePresenter {
    void getBannerList(int dialog);
    void getGoodsList(int pageIndex,int pageSize,int type,int dialog);
    void getWinnerList(int dialog);
    void getNoticeList();
}
