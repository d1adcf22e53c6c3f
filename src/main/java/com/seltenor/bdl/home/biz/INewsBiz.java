/*
 * Contract for fetching a page of news filtered by a numeric news type, answering via
 * OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface INewsBiz {
    void getNewsList(int pageIndex, int pageSize, int newsType, OnInternetListener onInternetListener);
}
