/*
 * Declares the red bag requests. Each reports through an OnInternetListener, and the calls that
 * take uid send it with the request.
 */
package com.seltenor.bargain.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IRedBagBiz {
    void getRedBagTime (final OnInternetListener listener);
    void getRedBagBalance (int uid, final OnInternetListener listener);
    void grabRedBag (int uid, final OnInternetListener listener);
    void getRedBagList (int uid, int pageIndex, int pageSize, final OnInternetListener listener);
    void checkStatus (final OnInternetListener listener);
    void isCanGrab (int uid, final OnInternetListener listener);
}
