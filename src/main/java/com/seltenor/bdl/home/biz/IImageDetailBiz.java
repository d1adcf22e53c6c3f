/*
 * Declares one call that takes a goodsId and reports through OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IImageDetailBiz {
    void getImageDetail(int goodsId, OnInternetListener listener);
}
