package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

/**
 * All results come back through the listener. checkUpdate takes versionId and versionMini as given.
 */
public interface IMainBiz {
    void getCartList(int uid, final OnInternetListener listener);

    void isCanGrab(int uid, final OnInternetListener listener);

    void getRedBagTime(final OnInternetListener listener);

    void grabRedBag(int uid, final OnInternetListener listener);

    void checkStatus(final OnInternetListener listener);

    void checkUpdate(String versionId, String versionMini, OnInternetListener listener);
}
