/*
 * Declares balance and level lookups for a user id, both reporting through OnInternetListener.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IUserBiz {
    void getBalance(int uid, OnInternetListener listener);

    void getLevel(int uid, OnInternetListener listener);
}
