/*
 * Five requests for another user's data, each of which shows the listener's dialog and then hands
 * a shared callback to OkHttpManager. The level and lucky-code requests use POST; the order, win
 * and show lists use GET with the paging map from pageMap. The callback hides the dialog and then
 * reports either the error message or the raw response string, so every request ends in exactly
 * one listener call.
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
 * Another user's level, orders, wins, shows and lucky codes, from the same endpoints as the "my"
 * screens. Plain get/post, since the viewer may be logged out.
 */
public class OtherUserBiz implements IOtherUserBiz {
    @Override
    public void getUserInfo(int uid, OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        // POST with a single uid parameter and no paging.
        OkHttpManager.post(Url.MYLEVEL, map, callback(listener));
    }

    @Override
    public void getOrderInfo(int uid, int pageIndex, int pageSize, OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = pageMap(uid, pageIndex, pageSize);
        // Added after pageMap returns; because each pageMap call builds a new map, this fixed
        // value goes only into the order request.
        map.put("type", "0");
        OkHttpManager.get(Url.ORDERLIST, map, callback(listener));
    }

    @Override
    public void getWinInfo(int uid, int pageIndex, int pageSize, OnInternetListener listener) {
        listener.onShowDialog();
        // The same paging map as getOrderInfo, but with no type key.
        OkHttpManager.get(Url.WINLIST, pageMap(uid, pageIndex, pageSize), callback(listener));
    }

    @Override
    public void getLuckyCode(int uid, int goodsId, OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(goodsId));
        map.put("uid", String.valueOf(uid));
        // POST carrying both goodsId and uid and no paging values.
        OkHttpManager.post(Url.SHOWCODES, map, callback(listener));
    }

    @Override
    public void getShowInfo(int uid, int pageIndex, int pageSize, OnInternetListener listener) {
        listener.onShowDialog();
        OkHttpManager.get(Url.MYSHOWLIST, pageMap(uid, pageIndex, pageSize), callback(listener));
    }

    /**
     * Builds a fresh map on every call, so callers can add keys without affecting other requests.
     * For example, uid 7, page 2, size 10 gives pageIndex "2", pageSize "10", uid "7".
     */
    private Map<String, String> pageMap(int uid, int pageIndex, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("uid", String.valueOf(uid));
        return map;
    }

    /**
     * A new callback is made for each request and holds that request's listener, so concurrent
     * requests report to their own listeners. The dialog is always hidden before the result is
     * passed on.
     */
    private StringCallback callback(final OnInternetListener listener) {
        return new StringCallback() {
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
        };
    }
}
