package com.seltenor.bdl.user.presenter;

/**
 * Paged order list filtered by type and status; show codes per order.
 */
public interface IOrderPresenter {
    void getOrderList(int userId, int page, int pageSize, int type, int status);

    void getShowCodes(int orderId);
}
