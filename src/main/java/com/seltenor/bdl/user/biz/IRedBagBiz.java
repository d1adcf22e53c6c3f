/*
 * Declares red bag operations: a paged list, balance, grab and grab-eligibility check for a user
 * id, plus status and timing queries that take no user id. All of them report through an
 * OnInternetListener.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IRedBagBiz {
    void getRedBagList(int uid, int pageIndex, int pageSize, OnInternetListener listener);

    void checkStatus(OnInternetListener listener);

    void getRedBagBalance(int uid, OnInternetListener listener);

    void grabRedBag(int uid, OnInternetListener listener);

    void getRedBagTime(OnInternetListener listener);

    void isCanGrab(int uid, OnInternetListener listener);
}
