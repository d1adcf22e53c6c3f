package com.seltenor.bargain.home.presenter;

/**
 * Operations of the goods detail screen. Results come back through IDetailView.
 */
public interface IDetailPresenter {

    /**
     * 获取商品详细，根据id
     */
    void getGoodsDetail(int id,int showLatest,int isRefresh);

    /**
     * 添加商品到购物车
     */
    void addToCart(int goodsId,boolean toPay);

    /**
     * 获取购买记录
     * @param goodsId
     * @param pageIndex
     * @param pageSize
     * @param isRefresh 刷新标志 0为刷新 1为下拉刷新 2 为上拉加载更多
     */
    void getBuyRecord(int goodsId, int pageIndex, int pageSize, int isRefresh);


    /**
     * 获取参与夺宝的次数
     * @param goodsId
     */
    void getGoNumber(int goodsId);

    /**
     * 获取幸运码
     * @param uid
     * @param goodsId
     */
    void getLuckyCode(int uid, int goodsId);
}
