/*
 * Requests one page of the purchase list with GET and reports the raw response or error message to
 * the listener, hiding the dialog it showed first. The caller's token is added only when the
 * global MyApplication.user has an id other than -1.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PurchaseBiz implements IPurchaseBiz {
    @Override
    public void getPurchaseList(int pageIndex, int pageSize, String token, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // An id of -1 leaves the token out, so with pageIndex 1 and pageSize 20 only those two
        // values are sent. MyApplication.user must be non-null here, or this line throws.
        if (MyApplication.user.getId() != -1) {
            params.put("token", token);
        }
        OkHttpManager.get(Url.LIMITLIST, params, new StringCallback() {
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
