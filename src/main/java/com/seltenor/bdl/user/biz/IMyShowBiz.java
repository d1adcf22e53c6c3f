/*
 * Declares a paged list of a user's shows and a codes lookup for one goods item.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IMyShowBiz {
    void getMyShowList(int pageIndex, int pageSize, int uid, OnInternetListener listener);

    void showCodes(int uid, int goodsId, OnInternetListener listener);
}
