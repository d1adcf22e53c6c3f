package com.seltenor.bdl.home.presenter;

/**
 * Single fetch keyed by goodsId, with no paging or refresh flag.
 */
public interface IResultDetailPresenter {
    void getResultDetail(int goodsId);
}
