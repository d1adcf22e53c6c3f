/*
 * Main screen contract extending no base view: red-bag countdown, grab result and grab-state
 * callbacks matching IRedBagView, update callbacks, the whole cart list passed to setShopNumber,
 * and its own message method.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.user.bean.CountDownBean;
import com.seltenor.bdl.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.UpdateBean;

import java.util.List;

public interface IMainView {
    void setRedBagTime(CountDownBean result);
    void grabRedBagSuccess(RedBagBean redBagBean);
    void update(UpdateBean updateBean);

    void canGrabRedbag();
    void activityIng();
    void setShopNumber(List<CartBean> cartBeanList);
    void showMessageS(String msg);
    void checkUpdate();
}
