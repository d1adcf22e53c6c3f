/*
 * Fetches one shop's details through get from SHOPDETAIL. It wraps the request in the listener's
 * show and hide dialog calls and forwards either the exception message or the raw response text.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShopDetailBiz implements IShopDetailBiz {

    @Override
    public void getShopDetail(String shopId, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String > map = new HashMap<>();
        // shopId arrives as a String, unlike the int ids elsewhere, and goes into the map as
        // given, without conversion or check.
        map.put("shopId",shopId);

        OkHttpManager.get(Url.SHOPDETAIL, map, new StringCallback() {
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
