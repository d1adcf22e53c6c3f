/*
 * Loads one shop's details with a GET request keyed by a string shop id. The listener's dialog is
 * shown before sending and hidden in both callbacks before the raw response text or the exception
 * message is forwarded.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShopDetailBiz implements IShopDetailBiz {
    @Override
    public void getShopDetail(String shopId, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // The id is already a string and is passed through untouched, unlike the int ids that
        // other calls convert to text.
        params.put("shopId", shopId);
        OkHttpManager.get(Url.SHOPDETAIL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onInternetListener.onHideDialog();

                onInternetListener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                onInternetListener.onHideDialog();
                onInternetListener.onInternetSuccess(response);
            }
        });
    }
}
