/*
 * Requests one page of the newest entries with GET and forwards the outcome to the listener,
 * showing the dialog before sending and hiding it before either result is reported.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NewestBiz implements INewestBiz {
    @Override
    public void getNewestData(int pageIndex, int pageSize, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // Paging values are sent as decimal text, so pageIndex 2 and pageSize 10 become "2" and
        // "10".
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        OkHttpManager.get(Url.NEWESTLOTTERY, params, new StringCallback() {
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
