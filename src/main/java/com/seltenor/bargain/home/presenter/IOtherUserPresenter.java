package com.seltenor.bargain.home.presenter;

public interface IOtherUserPresenter {

    void getUserInfo(int id);

    /**
     * The show, win and order queries share one paging shape: id, lastId, type and pageSize.
     */
    void getShowInfo(int id, int lastId, int type, int pageSize);

    void getWinInfo(int id, int lastId, int type, int pageSize);

    void getOrderInfo(int id, int lastId, int type, int pageSize);

    /**
     * 根据商品id ，获取全部的幸运码
     * @param uid
     * @param gooodsId
     */
    void getLuckyCode(int uid, int gooodsId);
}
