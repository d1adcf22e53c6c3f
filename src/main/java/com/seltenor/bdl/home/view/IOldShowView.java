/*
 * Takes ShowBean lists through set and load calls, ends refreshes, and is given the list position
 * of a successful zan.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.show.bean.ShowBean;

import java.util.List;

public interface IOldShowView extends BaseView {
    void setShowData(List<ShowBean> showBeanList);

    void loadSuccess(List<ShowBean> showBeanList);

    void refreshComplete();

    void zanSuccess(int position);
}
