package com.seltenor.bdl.home.presenter;

/**
 * Main-screen checks; all but the update check take no arguments.
 */
public interface IMainPresenter {
    /**
     * check Version update
     * @param versionId major part of the version name
     * @param versionMini minor part of the version name
     */
    void checkUpdate(String versionId,String versionMini);

    /**
     * check uid accounts status
     */
    void checkStatus();
    void getRedBagTime();
    void getCartList();
    void grabRedBag();
    void isCanGrab();
}
