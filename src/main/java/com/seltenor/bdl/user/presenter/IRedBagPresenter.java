/*
 * Contract for the paged red bag list, plus its balance, timing, status and grabbing.
 */
package com.seltenor.bdl.user.presenter;

public interface IRedBagPresenter {

    void getRedBagList(int page, int pageSize, int isRefresh);

    void getRedBagBalance();

    void getRedBagTime();

    void checkStatus();

    void grabRedBag();

    void isCanGrab();
}
