/*
 * Declares a paged order list filtered by type, and a codes lookup that OrderBiz sends to the same
 * endpoint as MyShowBiz.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IOrderBiz {
    void getOrderList(int pageIndex, int pageSize, int uid, int type, OnInternetListener listener);

    void showCodes(int uid, int goodsId, OnInternetListener listener);
}
