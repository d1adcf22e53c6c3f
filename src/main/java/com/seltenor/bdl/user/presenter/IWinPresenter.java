package com.seltenor.bdl.user.presenter;

/**
 * Paged win list of the logged-in user.
 */
public interface IWinPresenter {
    void getWinList(int pageIndex, int pageSize, int isRefresh);
}
