/*
 * Sends the cart requests through OkHttpManager, with uid in every map. getCartList fetches the
 * list through getUser, pinned to apiVersion v1, while deleteCart and updateBuyNum go through
 * postUser. Responses and error messages reach the OnInternetListener as raw strings.
 */
package com.seltenor.bdl.shop.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShopBiz implements IShopBiz {

	@Override
	public void getCartList(int uid, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		// The version is fixed at v1 here; no other request in this class sends a version.
		map.put("apiVersion", "v1");
		OkHttpManager.getUser(Url.CARTLIST, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				// The dialog is hidden before the result is passed on, the same order deleteCart
				// uses.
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
	public void deleteCart(int uid, int goodsId, final OnInternetListener listener) {
		listener.onShowDialog();
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		// The cart entry is named by its goods id, sent under the key "goodsId".
		map.put("goodsId", String.valueOf(goodsId));
		OkHttpManager.postUser(Url.DELETECART, map, new StringCallback() {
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
	public void updateBuyNum(int uid, int goodsId, int buyNum, final OnInternetListener listener) {
		// Unlike the other calls, updateBuyNum never calls onShowDialog or onHideDialog, so its
		// listener gets only the success or failure callback.
		final Map<String, String> map = new HashMap<>();
		map.put("uid", String.valueOf(uid));
		// Same key as in deleteCart: the goods id travels as "goodsId".
		map.put("goodsId", String.valueOf(goodsId));
		map.put("buyNum", String.valueOf(buyNum));
		OkHttpManager.postUser(Url.UPDATEBUYNUM, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				listener.onInternetFail(e.getMessage());
			}

			@Override
			public void onResponse(String s) {
				listener.onInternetSuccess(s);
			}
		});
	}
}
