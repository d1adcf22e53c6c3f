/*
 * Contract for a paged show list and the show codes per goods id.
 */
package com.seltenor.bdl.user.presenter;

public interface IMyShowPresenter {

    void getMyShowList(int pageIndex, int pageSize, int isRefresh);

    void getShowCodes(int goodsId);
}
