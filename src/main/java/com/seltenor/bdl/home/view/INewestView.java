/*
 * Takes NewestBean lists through a set call and a load-more call, plus refreshComplete to end a
 * refresh.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.NewestBean;

import java.util.List;

public interface INewestView extends BaseView {
    void setNewestData(List<NewestBean> newestList);

    void loadMoreData(List<NewestBean> newestList);

    void refreshComplete();
}
