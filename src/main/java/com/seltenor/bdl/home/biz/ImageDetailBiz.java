/*
 * Fetches image details for a goods id with a GET request through OkHttpManager, inside the
 * listener's dialog lifecycle. The dialog is shown before the request and hidden in either
 * callback before the raw response string or the error message is handed on unparsed.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ImageDetailBiz implements IImageDetailBiz {
    @Override
    public void getImageDetail(int goodsId, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(goodsId));
        OkHttpManager.get(Url.IMAGEDETAIL, params, new StringCallback() {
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
