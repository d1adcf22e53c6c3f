package com.seltenor.bdl.home.presenter;

/**
 * Paged news fetch filtered by groupId, with an isRefresh mode flag.
 */
public interface INewsPresenter {
    void getNewsList(int pageIndex,int pageSize,int groupId,int isRefresh);
}
