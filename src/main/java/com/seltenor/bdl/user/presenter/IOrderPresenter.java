package com.seltenor.bdl.user.presenter;

/**
 * Paged order list filtered by type; show codes per goods id.
 */
public interface IOrderPresenter {
    void getOrderList(int pageIndex, int pageSize, int uid, int type, int isRefresh);

    void getShowCodes(int goodsId);
}
