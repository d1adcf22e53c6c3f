/*
 * Loads another user's profile and their paged order, win and show lists by uid, plus lucky codes.
 */
package com.seltenor.bdl.home.presenter;

public interface IOtherUserPresenter {
    void getUserInfo(int uid);
    void getOrderInfo(int uid,int pageIndex,int pageSize,int isRefresh);
    void getWinInfo(int uid,int pageIndex,int pageSize,int isRefresh);
    void getShowInfo(int uid,int pageIndex,int pageSize,int isRefresh);
    void getLuckyCode(int uid,int goodsId);
}
