/*
 * Contract for fetching one page of the purchase list, carrying a token string alongside the
 * paging values.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IPurchaseBiz {
    void getPurchaseList(int pageIndex, int pageSize, String token, OnInternetListener onInternetListener);
}
