package com.seltenor.bdl.home.presenter;

/**
 * Paged fetch filtered by goodsId, with an isRefresh mode flag.
 */
public interface IOldShowPresenter {
    void getOldShowData(int goodsId,int pageIndex,int pageSize,int isRefresh);

    void zan(int id, int uid, int position);
}
