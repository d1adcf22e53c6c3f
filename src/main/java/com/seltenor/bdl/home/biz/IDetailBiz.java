/*
 * Contract for seven goods-detail requests, each reporting through an OnInternetListener passed
 * with the call.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IDetailBiz {
    /**
     * In DetailBiz, userId -1 leaves uid out of the request, and showLatest is sent as its decimal
     * string.
     */
    void getGoodsDetail(int goodsId, int userId, int showLatest, OnInternetListener listener);

    void addToCart(int uid, int goodsId, OnInternetListener listener);

    void getBuyRecord(int goodsId, int pageIndex, int pageSize, OnInternetListener listener);

    void getGoNumber(int uid, int goodsId, OnInternetListener listener);

    void getLuckyCode(int uid, int goodsId, OnInternetListener listener);

    void getServerTime(OnInternetListener listener);

    void checkInviteCode(int actId, String inviteCode, OnInternetListener listener);
}
