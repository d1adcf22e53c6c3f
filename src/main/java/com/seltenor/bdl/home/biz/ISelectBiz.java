/*
 * Contract for category paging, adding one goods item to a user's cart and keyword search, each
 * answering through OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface ISelectBiz {
    void getCateData(int cateId, int pageIndex, int pageSize, OnInternetListener onInternetListener);

    void addToCart(int uid, int goodsId, OnInternetListener onInternetListener);

    void searchGoods(String keyword, OnInternetListener onInternetListener);
}
