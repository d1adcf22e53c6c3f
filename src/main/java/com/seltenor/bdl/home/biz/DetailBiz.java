/*
 * Wraps seven goods-detail requests over OkHttpManager; each builds a String map of parameters and
 * forwards either the raw response or the exception message to an OnInternetListener. All but
 * getServerTime show the listener's dialog before sending and hide it on either outcome;
 * getServerTime does neither. The requests go through four OkHttpManager entry points, get, post,
 * getUser and postUser, chosen per request.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DetailBiz implements IDetailBiz {
    @Override
    public void getGoodsDetail(int goodsId, int userId, int showLatest, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(goodsId));
        map.put("showLatest", String.valueOf(showLatest));
        // apiVersion is sent as the fixed string v1 on every detail request.
        map.put("apiVersion", "v1");
        // -1 means no user: with userId -1 the map holds only goodsId, showLatest and apiVersion;
        // with userId 42 it also carries uid=42.
        if (userId != -1) {
            map.put("uid", String.valueOf(userId));
        }
        OkHttpManager.get(Url.GOODSITEM, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                // onInternetFail receives e.getMessage(), which is null for an exception created
                // without a message.
                listener.onInternetFail(e.getMessage());
            }

            // The body text is passed on untouched; parsing it and checking any status inside it
            // is left to the listener.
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
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(goodsId));
        // buyNum is fixed at 1, so every addToCart call sends buyNum=1 whatever the caller wants.
        map.put("buyNum", "1");
        map.put("uid", String.valueOf(uid));
        // Sent through postUser with uid in the form; getGoNumber is the only other request here
        // that uses a user variant, getUser.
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
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(goodsId));
        // pageIndex and pageSize are passed through unchanged with no bounds applied, so 0 or
        // negative values reach the server as given.
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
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
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        map.put("goodsId", String.valueOf(goodsId));
        // getUser is the GET counterpart of the postUser call in addToCart.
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
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(goodsId));
        map.put("uid", String.valueOf(uid));
        // Plain post: a logged-out visitor has no token, and a null one cannot go into a form.
        OkHttpManager.post(Url.SHOWCODES, map, new StringCallback() {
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
    public void getServerTime(final OnInternetListener listener) {
        // No onShowDialog or onHideDialog here: callers get only onInternetSuccess or
        // onInternetFail, so this request can run beside a shown dialog without hiding it.
        Map<String, String> map = new HashMap<String, String>();
        OkHttpManager.post(Url.GETSERVERTIME, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void checkInviteCode(int actId, String inviteCode, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("actId", String.valueOf(actId));
        // inviteCode goes into the map as given; a HashMap accepts null values, so a null code is
        // not rejected at this point.
        map.put("inviteCode", inviteCode);
        OkHttpManager.get(Url.CHECKINVITECODE, map, new StringCallback() {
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
