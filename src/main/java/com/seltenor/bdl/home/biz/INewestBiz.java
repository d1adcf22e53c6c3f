/*
 * Contract for fetching one page of newest entries, reporting back through OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface INewestBiz {
    void getNewestData(int pageIndex, int pageSize, OnInternetListener onInternetListener);
}
