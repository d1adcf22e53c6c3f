package com.seltenor.bdl.home.presenter;

/**
 * Paged news fetch filtered by newsType, with an isRefresh mode flag.
 */
public interface INewsPresenter {
    void getNewsList(int newsType,int pageIndex,int pageSize,int isRefresh);
}
