/*
 * Contract for loading one shop's details by its string id, reported through OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IShopDetailBiz {
    void getShopDetail(String shopId, OnInternetListener onInternetListener);
}
