/*
 * Extends BaseView with the red-bag screen's callbacks: countdown, grab result, balance, list data
 * delivered through two separate calls, activity state, and a signal that a refresh has finished.
 */
package com.seltenor.bargain.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bargain.user.bean.CountDownBean;
import com.seltenor.bargain.user.bean.RedBagBalanceBean;
import com.seltenor.bargain.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.RedBagListBean;

import java.util.List;

public interface IRedBagView extends BaseView{

    void setRedBagTime(CountDownBean bean);

    void grabRedBagSuccess(RedBagBean bean);

    void setRedBagBalance(RedBagBalanceBean bean);

    void setRedBagListData(List<RedBagListBean> beanList);

    void loadRedBagListData(List<RedBagListBean> beanList);

    void activityIng();

    void canGrabRedbag();

    void refreshComplete();
}
