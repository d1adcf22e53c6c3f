package com.seltenor.bargain.home.presenter;

public interface ISelectPresenter {

    void getSelectData(int cateId, int pageIndex, int pageSize, int isRefresh);

    /**
     * Like IDetailPresenter.addToCart, this takes a goods id.
     */
    void addToCart(int goodsId);

    void searchGoods(String keyword);
}
