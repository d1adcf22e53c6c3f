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
    public void getImageDetail(int getId, final OnInternetListener onInternetListener) {
        // Shown before the request; both callbacks hide it before reporting, so every show gets a
        // matching hide.
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // The getId argument is sent under the goodsId key.
        params.put("goodsId", String.valueOf(getId));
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
