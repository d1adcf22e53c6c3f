/*
 * Sends two GET requests through OkHttpManager and hands the raw response text to an
 * OnInternetListener. Each call shows the listener's dialog first, and either outcome hides it
 * once before the result or failure message goes out, so each show is paired with one hide.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActiveBiz implements IActiveBiz {
    @Override
    public void getShopList(final OnInternetListener listener) {
        listener.onShowDialog();
        // The shop list request sends an empty parameter map.
        Map<String,String> map = new HashMap<>();
        OkHttpManager.get(Url.ACTIVESHOPLIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                // e.getMessage() is null for an exception made without a message, so
                // onInternetFail may receive null.
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onHideDialog();
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getGoodsList(int shopId, int pageIndex, int pageSize, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String,String> map = new HashMap<>();
        // Numbers go in as decimal strings: shopId 5, pageIndex 1 and pageSize 10 become shopId=5,
        // pageIndex=1 and pageSize=10.
        map.put("shopId", String.valueOf(shopId));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        OkHttpManager.get(Url.ACTIVEGOODSLIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onHideDialog();
                listener.onInternetSuccess(response);
            }
        });
    }
}
