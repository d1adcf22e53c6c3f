/*
 * PurchasePresenter calls setData for isRefresh 0 or 1 and loadAdapterData for 2. It calls
 * refreshComplete whenever isRefresh is non-zero.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.GoodsBean;

import java.util.List;

public interface IPurchaseView extends BaseView {
    void setData(List<GoodsBean> list);

    void loadAdapterData(List<GoodsBean> list);

    void refreshComplete();
}
