/*
 * Declares the main-screen calls for red bags, status and update checks, each delivering its
 * result through an OnInternetListener.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IMainBiz {
    void grabRedBag(int uid, OnInternetListener listener);

    void getRedBagTime(OnInternetListener listener);

    void checkStatus(OnInternetListener listener);

    void isCanGrab(int uid, OnInternetListener listener);

    void checkUpdate(String versionId, String versionMini, OnInternetListener listener);
}
