/*
 * Paged win-list contract: setWinData gives the initial list, loadData adds more, refreshComplete
 * ends a refresh, plus showEmptyView.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.WinBean;

import java.util.List;

public interface IWinView extends BaseView {

    void refreshComplete();

    void setWinData(List<WinBean> list);

    void loadData(List<WinBean> list);

    void showEmptyView();
}
