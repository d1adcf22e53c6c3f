package com.seltenor.bargain.home.presenter;

public interface ISelectPresenter {

    void getSelectData(int cateId, int lastId, int type, int pageSize);

    /**
     * This takes a list position, while IDetailPresenter.addToCart takes a goods id.
     */
    void addToCart(int position);

    void searchGoods(String keyword);
}
