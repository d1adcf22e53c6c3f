/*
 * Paged fetch of the newest data, with an isRefresh mode flag.
 */
package com.seltenor.bdl.home.presenter;

public interface INewestPresenter {
    void getNewestData(int pageIndex,int pageSize,int isRefresh);
}
