package com.seltenor.bdl.home.presenter;

/**
 * Paged fetch filtered by categoryId, with an isRefresh mode flag.
 */
public interface IOldShowPresenter {
    void getOldShowData(int pageIndex,int pageSize,int categoryId,int isRefresh);

    void zan(int id, int uid, int position);
}
