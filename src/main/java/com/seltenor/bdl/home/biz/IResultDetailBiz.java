/*
 * Contract for loading the result details of one goods id, reported to OnInternetListener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IResultDetailBiz {
    void getResultDetailData(int goodsId, OnInternetListener onInternetListener);
}
