/*
 * Declares the callbacks for a goods selection list: first page, more pages, end of refresh, and
 * an added-to-cart confirmation.
 */
package com.seltenor.bargain.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.GoodsBean;

import java.util.List;

public interface ISelectView extends BaseView {
    void setSelectData(List<GoodsBean> data);//设置list

    void loadData(List<GoodsBean> data);//加载更多

    void refreshComplete();//关闭刷新

    void addCartSuccess();//添加到购物车
}
