/*
 * Contract for loading one page of show data for a goods id, with results passed to
 * OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IOldShowBiz {
    void getOldShowData(int pageIndex, int pageSize, int goodsId, OnInternetListener onInternetListener);
}
