package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.OrderBean;

import java.util.List;

/**
 * setOrderData supplies the first list and loadMore supplies further items; showEmptyView takes no
 * argument.
 */
public interface IOrderView extends BaseView {
    void setOrderData(List<OrderBean> orderBeanList);

    void loadMore(List<OrderBean> orderBeanList);

    void refreshComplete();

    void setCodeSuccess(CodeBean codeBean);

    void showEmptyView();
}
