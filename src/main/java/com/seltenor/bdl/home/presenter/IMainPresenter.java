package com.seltenor.bdl.home.presenter;

/**
 * Main-screen checks; the last four calls take no arguments at all.
 */
public interface IMainPresenter {
    /**
     * check Version update
     * @param currentVersion currentVersion
     * @param url API url
     */
    void checkUpdate(String currentVersion,String url);

    /**
     * check uid accounts status
     */
    void checkStatus();
    void getRedBagTime();
    void getCartList();
    void garbRedBag();
    void isCanGrab();
}
