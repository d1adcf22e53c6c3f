/*
 * Wraps the goods-detail endpoints. Each method shows the listener's loading dialog, turns its
 * arguments into a string map and sends one request through OkHttpManager with a StringCallback.
 * Both callbacks hide the dialog first, then pass on either the exception message or the raw
 * response text, which the caller must parse itself. Requests go out through get, getUser or
 * postUser, as noted per method.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DetailBiz implements IDetailBiz {

    @Override
    public void getGoodsDetail(int goodsId, int showLatest, final OnInternetListener listener) {
        // The listener must be non-null, since it is called before any request is made.
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        map.put("goodsId",String.valueOf(goodsId));
        map.put("showLatest",String.valueOf(showLatest));
        OkHttpManager.get(Url.GOODSITEM, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                // e.getMessage() can be null for exceptions without a message, and that null is
                // passed on unchanged.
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
    public void addToCart(int uid, int goodsId, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        map.put("goodsId",String.valueOf(goodsId));
        // buyNum is fixed at "1", so each call asks for a single unit whatever the caller needs.
        map.put("buyNum","1");
        map.put("uid",String.valueOf(uid));
        // Unlike the reads in this class, this request goes through postUser, with the uid among
        // its parameters.
        OkHttpManager.postUser(Url.ADDTOCART, map, new StringCallback() {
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

    @Override
    public void getBuyRecord(int goodsId, int pageIndex, int pageSize, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        map.put("goodsId",String.valueOf(goodsId));
        map.put("pageIndex",String.valueOf(pageIndex));
        map.put("pageSize",String.valueOf(pageSize));
        OkHttpManager.get(Url.BUYRECORD, map, new StringCallback() {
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

    @Override
    public void getGoNumber(int uid, int goodsId, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        map.put("uid",String.valueOf(uid));
        map.put("goodsId",String.valueOf(goodsId));
        // This is the only getUser call in the class; it sends uid and goodsId to GONUMBER.
        OkHttpManager.getUser(Url.GONUMBER, map, new StringCallback() {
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

    @Override
    public void getLuckyCode(int uid, int goodsId, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        map.put("goodsId",String.valueOf(goodsId));
        map.put("uid", String.valueOf(uid));
        // Takes the same parameters as getGoNumber but posts them with postUser to SHOWCODES.
        OkHttpManager.postUser(Url.SHOWCODES, map, new StringCallback() {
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
