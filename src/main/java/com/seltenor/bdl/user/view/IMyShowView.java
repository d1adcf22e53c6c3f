/*
 * Paged list contract: setMyShowData supplies the initial list, loadMoreData adds more, and
 * refreshComplete ends a refresh; it also receives a CodeBean and has showEmpeyView.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.MyShowBean;

import java.util.List;

public interface IMyShowView extends BaseView {
    void setMyShowData(List<MyShowBean> showBeanList);

    void loadMoreData(List<MyShowBean> showBeanList);

    void refreshComplete();

    void setCodeSuccess(CodeBean codeBean);

    void showEmpeyView();
}
