/*
 * Contract for loading one page of records tied to a goods id, with the outcome delivered to
 * OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IOldPulishBiz {
    void getPulishData(int pageIndex, int pageSize, int goodsId, OnInternetListener onInternetListener);
}
