/*
 * Contract for loading shops and one shop's paged goods list.
 */
package com.seltenor.bdl.home.presenter;

public interface IActivePresenter {
    void getShopList();

    void getGoodsList(int shopId, int pageIndex, int pageSize, int isRefresh);
}
