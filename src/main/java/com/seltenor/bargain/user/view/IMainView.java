/*
 * Callbacks a presenter drives on the main screen: red-bag countdown and grab results, activity
 * state, messages, and handling of a version update.
 */
package com.seltenor.bargain.user.view;

import com.seltenor.bargain.user.bean.CountDownBean;
import com.seltenor.bargain.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.UpdateBean;

public interface IMainView {
    void setRedBagTime(CountDownBean bean);

    void grabRedBagSuccess(RedBagBean bean);

    void activityIng();

    void canGrabRedbag();

    void showMessageS(String message);

    /**
     * 版本升级
     */
    void update(UpdateBean bean);

    /**
     * 启动后检查更新
     */
    void checkUpdate();
}
