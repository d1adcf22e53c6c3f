package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

/**
 * shopId is a String, unlike the int ids used elsewhere, and it is sent unchanged.
 */
public interface IShopDetailBiz {
    /**
     * 获取商铺详情
     * @param shopId
     * @param listener
     */
    void getShopDetail(String shopId , OnInternetListener listener);
}
