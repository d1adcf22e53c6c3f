/*
 * Declares a paged lookup of a user's win data.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IWinBiz {
    void getWinData(int pageIndex, int pageSize, int uid, OnInternetListener listener);
}
