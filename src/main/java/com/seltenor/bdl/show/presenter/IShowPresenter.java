/*
 * Presenter contract for loading show pages and liking a show.
 */
package com.seltenor.bdl.show.presenter;

public interface IShowPresenter {

    //通过网络，获得show列表
    void getShowList(int pageIndex, int pageSize, int isRefresh);

    //为秀点赞
    void zan(int id, int uid, int position);

}
