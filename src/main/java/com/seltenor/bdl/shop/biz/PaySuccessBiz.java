/*
 * Sends two user requests through OkHttpManager.postUser. Each is wrapped in the listener's show
 * and hide dialog calls, and the raw response string or the exception message is passed on.
 * checkBuy asks about a purchase by its outTradeNo, and getBalance sends only uid.
 */
package com.seltenor.bdl.shop.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PaySuccessBiz implements IPaySuccessBiz {

	@Override
	public void checkBuy(int uid, String outTradeNo, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		// The trade number is put in the map exactly as the caller gave it.
		map.put("outTradeNo", outTradeNo);
		OkHttpManager.postUser(Url.CHECKBUY, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				// Hiding comes first, so the dialog is gone before the listener handles the
				// failure; both branches here keep that order.
				listener.onHideDialog();
				listener.onInternetFail(e.getMessage());
			}

			@Override
			public void onResponse(String s) {
				listener.onHideDialog();
				listener.onInternetSuccess(s);
			}
		});
	}

	@Override
	public void getBalance(int uid, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		OkHttpManager.postUser(Url.GETBALANCE, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				listener.onHideDialog();
				listener.onInternetFail(e.getMessage());
			}

			@Override
			public void onResponse(String s) {
				listener.onHideDialog();
				listener.onInternetSuccess(s);
			}
		});
	}
}
