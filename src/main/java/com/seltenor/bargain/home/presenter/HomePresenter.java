/*
 * Feeds the home screen from HomeBiz with banners, a paged goods list, recent winners and today's
 * red-bag balance. Each request is paired with an anonymous OnInternetListener that turns
 * responses into IHomeView calls. The dialog argument goes to the biz and also decides how loading
 * ends: 1 (and for goods also 2) stops the refresh indicator, while other values hide the load
 * dialog. List responses are checked with Result.hasData and parsed with ResultList.fromJson
 * before reaching the view.
 */
package com.seltenor.bargain.home.presenter;

import android.util.Log;

import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.base.ResultList;
import com.seltenor.bdl.home.bean.BannerBean;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.bean.WinnerHomeBean;
import com.seltenor.bargain.home.biz.HomeBiz;
import com.seltenor.bargain.home.biz.IHomeBiz;
import com.seltenor.bargain.home.view.IHomeView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.user.bean.RedBagBalanceBean;

public class HomePresenter implements IHomePresenter {

	private IHomeView iView;
	private IHomeBiz iBiz;
	private String TAG = "HomePresenter";

	public HomePresenter(IHomeView iView) {
		this.iView = iView;
		iBiz = new HomeBiz();
	}

	@Override
	public void getBannerList(final int dialog) {
		iBiz.getBanner(dialog, new OnInternetListener() {
			@Override
			public void onShowDialog() {
				if(iView != null){
					iView.showLoadDialog();
				}
			}

			@Override
			public void onHideDialog() {
				// For example, dialog 1 from pull-to-refresh ends with refreshComplete, while 0
				// hides the load dialog.
				if(dialog == 1){
					if(iView != null){
						iView.refreshComplete();
					}
				}else{
					if(iView != null){
						iView.hideLoadDialog();
					}
				}
			}

			@Override
			public void onInternetFail(String msg) {
				// A banner failure is only logged, and the view is not notified.
				Log.e(TAG,msg);
			}

			@Override
			public void onInternetSuccess(String response) {

				// The body is parsed only when Result.hasData returns true.
				if(Result.hasData(response)) {
					ResultList<BannerBean> result = ResultList.fromJson(response, BannerBean.class);
					if(result != null && result.getStatusOne() ){
						if(iView != null){
							iView.bannerSuccess(result.getData());
						}
					}
				}

			}
		});
	}

	@Override
	public void getGoodsList(int pageIndex, int pageSize,int type,final int dialog) {
		iBiz.getGoodsList(pageIndex, pageSize, type, dialog,new OnInternetListener() {
			@Override
			public void onShowDialog() {
				if(iView != null){
					iView.showLoadDialog();
				}
			}

			@Override
			public void onHideDialog() {
				// Both 1 (pull-down) and 2 (load more) are driven by the refresh widget, so they
				// stop it instead of hiding a dialog.
				if(dialog == 1 || dialog == 2){
					if(iView != null){
						iView.refreshComplete();
					}
				}else {
					if (iView != null) {
						iView.hideLoadDialog();
					}
				}
			}

			@Override
			public void onInternetFail(String msg) {
				Log.e(TAG,msg);
				iView.internetError();
			}

			@Override
			public void onInternetSuccess(String s) {
				if(Result.hasData(s)) {
					ResultList<GoodsBean> result = ResultList.fromJson(s, GoodsBean.class);
					if (result != null && result.getStatusOne()) {
						// A load-more page (dialog 2) is appended through loadGoodsMore. Every
						// other value replaces the list through setGoodsData.
						if (dialog == 2) {
							if (iView != null) {
								iView.loadGoodsMore(result.getData());
							}
						} else {
							if (iView != null) {
								iView.setGoodsData(result.getData());
							}
						}
					}
				}
			}

		});
	}

	@Override
	public void getWinnerList(final int dialog) {
		iBiz.getWinnerList(dialog, new OnInternetListener() {
			@Override
			public void onShowDialog() {
				if(iView != null){
					iView.showLoadDialog();

				}
			}

			@Override
			public void onHideDialog() {
				// This follows the same rule as banners: only 1 ends the refresh, and any other
				// value hides the load dialog.
				if(dialog == 1){
					if(iView != null){
						iView.refreshComplete();

					}
				}else{
					if(iView != null){
						iView.hideLoadDialog();

					}
				}

			}

			@Override
			public void onInternetFail(String msg) {
				Log.e(TAG,msg);
				if(iView != null){
					iView.internetError();

				}
			}

			@Override
			public void onInternetSuccess(String response) {
				if(Result.hasData(response)){
					ResultList<WinnerHomeBean> result = ResultList.fromJson(response,WinnerHomeBean.class);
					if(result != null && result.getStatusOne() ){
						if(iView != null){
							iView.setWinnerData(result.getData());

						}
					}
				}
			}
		});
	}


	@Override
	public void getTodayRedBag() {
		// The balance is fetched silently: both dialog callbacks are empty, and a failure is only
		// logged.
		iBiz.getTodayRedBag(new OnInternetListener() {
			@Override
			public void onShowDialog() {

			}

			@Override
			public void onHideDialog() {

			}

			@Override
			public void onInternetFail(String msg) {
				Log.e(TAG,msg);
			}

			@Override
			public void onInternetSuccess(String response) {
				Log.d(TAG,response);
				Result<RedBagBalanceBean> result = Result.fromJson(response,RedBagBalanceBean.class);
				if(result.getStatusOne() ){
					iView.setTodaySuccess(result.getData());
				}
			}
		});
	}

}
