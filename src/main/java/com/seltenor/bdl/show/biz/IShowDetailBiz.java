package com.seltenor.bdl.show.biz;

import com.seltenor.bdl.listener.OnInternetListener;

/**
 * Fetches one show's detail and passes the raw response to the listener.
 */
public interface IShowDetailBiz {

    /**
     * 请求秀的详情
     * @param id  秀的id
     * @param listener 网络请求监听器
     */
    void getShowDetail(int id,OnInternetListener listener);
}
