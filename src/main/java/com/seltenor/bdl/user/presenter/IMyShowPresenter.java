package com.seltenor.bdl.user.presenter;

/**
 * Paged show list for one user, plus show codes per goods id.
 */
public interface IMyShowPresenter {

    void getMyShowList(int userId, int page, int pageSize);

    void getShowCodes(int goodsId);
}
