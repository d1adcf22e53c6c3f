/*
 * Paged fetch of the purchase list, with an isRefresh mode flag.
 */
package com.seltenor.bdl.home.presenter;

public interface IPurchasePresenter {
    void getPurchaseList(int pageIndex, int pageSize, int isRefresh);
}
