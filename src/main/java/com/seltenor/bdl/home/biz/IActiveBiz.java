/*
 * Declares a shop list call and a paged goods list by shopId, each reporting through
 * OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IActiveBiz {
    void getShopList(OnInternetListener listener);

    void getGoodsList(int shopId, int pageIndex, int pageSize, OnInternetListener listener);
}
