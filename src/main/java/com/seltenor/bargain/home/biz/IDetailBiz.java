/*
 * Declares the goods-detail operations; none returns a value, and each reports only through the
 * given OnInternetListener.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IDetailBiz {
    void getGoodsDetail(int goodsId, int showLatest, OnInternetListener listener);

    void addToCart(int uid, int goodsId, OnInternetListener listener);

    void getBuyRecord(int goodsId, int pageIndex, int pageSize, OnInternetListener listener);

    void getGoNumber(int uid, int goodsId, OnInternetListener listener);

    void getLuckyCode(int uid, int goodsId, OnInternetListener listener);
}
