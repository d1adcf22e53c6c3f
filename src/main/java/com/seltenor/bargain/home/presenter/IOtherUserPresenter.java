package com.seltenor.bargain.home.presenter;

public interface IOtherUserPresenter {

    void getUserInfo(int uid);

    /**
     * The show, win and order queries share one paging shape: uid, pageIndex, pageSize and isRefresh.
     */
    void getShowInfo(int uid, int pageIndex, int pageSize, int isRefresh);

    void getWinInfo(int uid, int pageIndex, int pageSize, int isRefresh);

    void getOrderInfo(int uid, int pageIndex, int pageSize, int isRefresh);

    /**
     * 根据商品id ，获取全部的幸运码
     * @param uid
     * @param goodsId
     */
    void getLuckyCode(int uid, int goodsId);
}
