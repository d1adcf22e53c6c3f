/*
 * SelectPresenter replaces lists with setSelectData and appends with loadData. It calls
 * addCartSuccess after a cart add returns status one.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.GoodsBean;

import java.util.List;

public interface ISelectView extends BaseView {
    void setSelectData(List<GoodsBean> goodsBeanList);
    void loadData(List<GoodsBean> goodsBeanList);
    void addCartSuccess();
    void refreshComplete();
}
