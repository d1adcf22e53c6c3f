/*
 * Backs category browsing, add-to-cart and keyword search with three requests that follow one
 * pattern: build a string map, send it through OkHttpManager, hide the dialog shown at the start,
 * then forward the raw response or the exception message to the listener. Category listing uses
 * GET, cart addition uses postUser and search uses post. Category listing and search both tag
 * their request with apiVersion "v1".
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SelectBiz implements ISelectBiz {
    @Override
    public void getCateData(int cateId, int pageIndex, int pageSize, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("cateId", String.valueOf(cateId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Fixed version tag sent with the paging values; cateId 3, pageIndex 1 and pageSize 10
        // give cateId=3, pageIndex=1, pageSize=10, apiVersion=v1.
        params.put("apiVersion", "v1");
        OkHttpManager.get(Url.CATEGORYGOODS, params, new StringCallback() {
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

    @Override
    public void addToCart(int uid, int goodsId, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(goodsId));
        // Quantity is fixed at one per call; the caller cannot choose it here.
        params.put("buyNum", "1");
        params.put("uid", String.valueOf(uid));
        // Sent through postUser, like the other uid-keyed calls.
        OkHttpManager.postUser(Url.ADDTOCART, params, new StringCallback() {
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

    @Override
    public void searchGoods(String keyword, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // The keyword is put in unchanged, without trimming or checking.
        params.put("keyword", keyword);
        params.put("apiVersion", "v1");
        OkHttpManager.post(Url.SEARCHGOODS, params, new StringCallback() {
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
