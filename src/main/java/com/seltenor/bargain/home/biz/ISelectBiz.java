/*
 * Declares category paging, add-to-cart and keyword search, each reporting through an
 * OnInternetListener.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface ISelectBiz {
    void getCateData(int cateId, int pageIndex, int pageSize, OnInternetListener listener);

    void addToCart(int uid, int  goodsId, OnInternetListener listener);

    void searchGoods(String key, OnInternetListener listener);
}
