/*
 * Declares the red-bag and update-check requests that MainPresenter carries out for its main view.
 */
package com.seltenor.bargain.home.presenter;

public interface IMainPresenter {

    /**
     * 获取红包开奖剩余时间
     */
    void getRedBagTime();

    /**
     * 获取抢红包
     */
    void grabRedBag();

    /**
     * 检测红包活动状态
     */
    void checkStatus();

    /**
     * 是否可以抢红包
     */
    void isCanGrab();

    void checkUpdate(String versionId, String versionMini);
}
