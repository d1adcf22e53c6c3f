package com.seltenor.bdl.home.presenter;

/**
 * Paged fetch filtered by goodsId, with an isRefresh mode flag.
 */
public interface IOldPulishPresenter {
    void getPublishData(int goodsId,int pageIndex,int pageSize,int isRefresh);
}
