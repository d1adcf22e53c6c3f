/*
 * Paged goods for one category, plus adding to cart and keyword search.
 */
package com.seltenor.bdl.home.presenter;

public interface ISelectPresenter {
    void getSelectData(int categoryId,int pageIndex,int pageSize, int isRefresh);
    void addToCart(int goodsId);
    void searchGoods(String keyword);
}
