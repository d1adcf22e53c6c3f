package com.seltenor.bargain.home.presenter;

/**
 * For every dialog parameter, the value 1 ends the request with refreshComplete instead of hiding
 * the load dialog.
 */
public interface IHomePresenter {
	
	/**
	 * 获取轮播图
	 * @param dialog
	 */
	void getBannerList(int dialog);

	/**
	 * 获取商品列表
	 * @param pageIndex
	 * @param pageSize
	 * @param type
	 * @param dialog 1为下拉刷新 2为上拉加载更多
	 */
	void getGoodsList(int pageIndex, int pageSize, int type, int dialog);

	/**
	 * 最近的获奖情况
	 * @param dialog
	 */
	void getWinnerList(int dialog);

	/**
	 * 获取今日红包余额
	 */
	void getTodayRedBag();
}
