/*
 * Presenter contract: load a show's detail, and detach the view.
 */
package com.seltenor.bdl.show.presenter;

public interface IShowDetailPresenter {

    //获取秀的详细信息
    void getShowDetail(int id);

    /**
     * 解绑activity
     */
    void onDestory();
}
