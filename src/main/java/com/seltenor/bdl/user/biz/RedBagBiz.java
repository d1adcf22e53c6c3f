/*
 * Sends the red-bag requests and hands each raw response string back through an OnInternetListener
 * without parsing it. Every method builds a String map of form values, fires one request through
 * OkHttpManager and returns at once, and the outcome arrives later in a StringCallback. Every
 * method except getRedBagBalance calls onShowDialog before sending and onHideDialog on both the
 * error and the response path, so the two calls stay paired. getRedBagTime and checkStatus send an
 * empty map with post, and the other methods send the uid with postUser.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RedBagBiz implements IRedBagBiz {

    @Override
    public void getRedBagTime(final OnInternetListener listener) {
        // The dialog is shown before the request is queued, and only the callback below hides it
        // again.
        listener.onShowDialog();
        OkHttpManager.post(Url.GETREDBAGTIME, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The dialog is hidden first, then the unparsed body is passed on, so checking its
                // content is left to the listener.
                listener.onHideDialog();
                listener.onInternetSuccess(response);
            }
        });

    }

    @Override
    public void getRedBagBalance(int uid, final OnInternetListener listener) {
        // No dialog is shown or hidden here, so the listener gets only onInternetSuccess or
        // onInternetFail.
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.postUser(Url.GETREDBAGBALANCE, map, new StringCallback() {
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
    public void grabRedBag(int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.postUser(Url.GRABREDBAG, map, new StringCallback() {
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
    public void getRedBagList(int uid, int pageIndex, int pageSize, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // Page values go out as decimal strings, so pageIndex 2 and pageSize 20 become "2" and
        // "20". No range check is made before sending.
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("uid", String.valueOf(uid));
        OkHttpManager.postUser(Url.GETREDBAGLIST, map, new StringCallback() {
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
    public void checkStatus(final OnInternetListener listener) {
        listener.onShowDialog();
        // An empty map is posted because no user value is needed for this status check.
        OkHttpManager.post(Url.CHECKSTATUS, new HashMap<String, String>(), new StringCallback() {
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
    public void isCanGrab(int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        // The request has the same shape as grabRedBag, carrying only the uid, but it goes to
        // Url.ISCANGRAB.
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.postUser(Url.ISCANGRAB, map, new StringCallback() {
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
