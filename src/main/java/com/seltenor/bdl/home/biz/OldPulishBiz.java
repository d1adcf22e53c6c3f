/*
 * Requests one page of past draws for a goods id by GET and returns the raw response string. The
 * listener's dialog is shown first and hidden on both the error and the success path before the
 * result is handed over, so each request ends with exactly one of onInternetFail or
 * onInternetSuccess.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Fetches one page of the past draws of a goods.
 */
public class OldPulishBiz implements IOldPulishBiz {
    @Override
    public void getPulishData(int pageIndex, int pageSize, int goodsId, final OnInternetListener listener) {
        // Shown before the request starts; each callback path below hides it.
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(goodsId));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        OkHttpManager.get(Url.OLDPUBLISH, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Hidden first so the dialog is gone before the failure is reported.
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onHideDialog();
                // The body is passed on unparsed.
                listener.onInternetSuccess(response);
            }
        });
    }
}
