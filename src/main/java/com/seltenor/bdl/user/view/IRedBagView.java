/*
 * Red-bag screen contract: balance, countdown, grab result and grab-state callbacks, plus a paged
 * list where setRedBagListData supplies the initial items, loadRedBagListData adds more and
 * refreshComplete ends a refresh.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.CountDownBean;
import com.seltenor.bdl.user.bean.RedBagBalanceBean;
import com.seltenor.bdl.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.RedBagListBean;

import java.util.List;

public interface IRedBagView extends BaseView {
    void setRedBagBalance(RedBagBalanceBean bagBalanceBean);
    void setRedBagTime(CountDownBean result);
    void setRedBagListData(List<RedBagListBean> list);
    void loadRedBagListData(List<RedBagListBean> list);
    void grabRedBagSuccess(RedBagBean redBagBean);
    void refreshComplete();
    void canGrabRedbag();
    void activityIng();
}
