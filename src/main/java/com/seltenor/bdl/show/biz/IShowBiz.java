/*
 * Contract for fetching a page of shows and liking one, both reporting through OnInternetListener.
 */
package com.seltenor.bdl.show.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IShowBiz {

    /**
     * 展示列表
     */
    void getShowList(int pageIndex,int pageSize,OnInternetListener listener);

    //点赞
    void zan(int id,int uid,OnInternetListener listener);
}
