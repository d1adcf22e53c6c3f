/*
 * Takes NewsBean lists through setData and loadData, and uses refreshComplete to end a refresh.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.NewsBean;

import java.util.List;

public interface INewsView extends BaseView {
    void setData(List<NewsBean> newsBeanList);
    void loadData(List<NewsBean> newsBeanList);
    void refreshComplete();
}
