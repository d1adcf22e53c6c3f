package com.seltenor.bdl.home.presenter;

/**
 * Single fetch keyed by orderId, with no paging or refresh flag.
 */
public interface IResultDetailPresenter {
    void getResultDetail(int orderId);
}
