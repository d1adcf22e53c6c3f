package com.seltenor.bdl.user.presenter;

/**
 * Win list filtered by type and user, paged only by page number.
 */
public interface IWinPresenter {
    void getWinList(int type, int userId, int page);
}
