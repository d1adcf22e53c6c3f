/*
 * Red bag actions a view can request: countdown, balance, one grab, paged records with a refresh
 * mode, grab eligibility and activity status.
 */
package com.seltenor.bargain.user.presenter;

public interface IRedBagPresenter {

    /**
     * 获取红包活动的倒计时
     */
    void getRedBagTime();

    /**
     * 获取用户的红包余额
     */
    void getRedBagBalance();

    /**
     * 抢一次红包
     */
    void grabRedBag();

    /**
     * 获取红包的记录
     */
    void getRedBagList(int pageIndex, int pageSize, int isRefresh);
    
    /**
     * 检测是否可以抢红包
     */
    void isCanGrab();

    /**
     * 检测活动是否正在进行
     */
    void checkStatus();
}
