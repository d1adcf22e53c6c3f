/*
 * Implements the payment requests with one pattern: show the listener's dialog, build a string
 * parameter map that starts with uid, and send it to a fixed Url endpoint through OkHttpManager.
 * On error or response the dialog is hidden and the exception message or the raw response string
 * is passed on. The isActive flag given to the constructor decides whether the five pay methods
 * also send actGoods, goodsId and buyNum. Most requests go through postUser, while addRandom and
 * wxPay go through getUser. isActive is the only state kept between calls.
 */
package com.seltenor.bdl.shop.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayBiz implements IPayBiz {

	/**
	 * Set only by the constructor and fixed for the object's life.
	 */
	private boolean isActive = false;

	public PayBiz(boolean isActive) {
		this.isActive = isActive;
	}

	@Override
	public void getPay(int uid, int actGoods, int goodsId, String buyNum, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		// When isActive is false the request carries only uid, and the actGoods, goodsId and
		// buyNum arguments are dropped. buyNum is sent as the string it was given.
		if (isActive) {
			map.put("actGoods", String.valueOf(actGoods));
			map.put("goodsId", String.valueOf(goodsId));
			map.put("buyNum", buyNum);
		}
		// Unlike the other methods here, getPay passes the result on before hiding the dialog.
		OkHttpManager.postUser(Url.CONFIRMPAY, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				// getMessage can be null for an exception without a message, and the listener then
				// receives that null.
				listener.onInternetFail(e.getMessage());
				listener.onHideDialog();
			}

			@Override
			public void onResponse(String s) {
				listener.onInternetSuccess(s);
				listener.onHideDialog();
			}
		});

	}

	@Override
	public void getAlipay(int uid, int moneyCount, int actGoods, int goodsId, String buyNum, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		// moneyCount is sent whatever isActive is; the active parameters are added on top of it.
		map.put("moneyCount", String.valueOf(moneyCount));
		if (isActive) {
			map.put("actGoods", String.valueOf(actGoods));
			map.put("goodsId", String.valueOf(goodsId));
			map.put("buyNum", buyNum);
		}
		OkHttpManager.postUser(Url.ALIPAY, map, new StringCallback() {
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

	@Override
	public void payBalance(int uid, int actGoods, int goodsId, String buyNum, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		if (isActive) {
			map.put("actGoods", String.valueOf(actGoods));
			map.put("goodsId", String.valueOf(goodsId));
			map.put("buyNum", buyNum);
		}
		OkHttpManager.postUser(Url.BALANCEPAY, map, new StringCallback() {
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

	@Override
	public void payRedBag(int uid, int actGoods, int goodsId, String buyNum, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		if (isActive) {
			map.put("actGoods", String.valueOf(actGoods));
			map.put("goodsId", String.valueOf(goodsId));
			map.put("buyNum", buyNum);
		}
		OkHttpManager.postUser(Url.REDBAGALIPAY, map, new StringCallback() {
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

	@Override
	public void addRandom(int uid, int goodsId, int randomNum, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		map.put("goodsId", String.valueOf(goodsId));
		map.put("randomNum", String.valueOf(randomNum));
		// Always sends goodsId and randomNum, whatever isActive is, and goes through getUser.
		OkHttpManager.getUser(Url.ADDANDOM, map, new StringCallback() {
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

	@Override
	public void wxPay(int uid, int actGoods, int goodsId, String buyNum, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		if (isActive) {
			map.put("actGoods", String.valueOf(actGoods));
			map.put("goodsId", String.valueOf(goodsId));
			map.put("buyNum", buyNum);
		}
		// Goes through getUser, not postUser as the other pay methods do, with the same
		// isActive-dependent parameters.
		OkHttpManager.getUser(Url.WXPAY, map, new StringCallback() {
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
