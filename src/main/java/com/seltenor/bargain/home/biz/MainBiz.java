/*
 * Issues the red-bag, status and update requests. Each method builds a string map, sends one
 * request through OkHttpManager, and forwards either the exception message or the raw response
 * text to the listener. Every method except checkUpdate shows the dialog before sending and hides
 * it in both callbacks before reporting; checkUpdate makes no dialog calls.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MainBiz implements IMainBiz {

    @Override
    public void grabRedBag(int uid, final OnInternetListener listener) {
        // Because the dialog is shown before the request starts, onHideDialog always reaches the
        // listener before the result in either callback.
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        // grabRedBag and isCanGrab carry the uid and go through postUser. The remaining calls use
        // plain post.
        OkHttpManager.postUser(Url.GRABREDBAG, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                // The message may be null; it is passed on unchanged.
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
    public void getRedBagTime(final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // Sends an empty parameter map, so only the endpoint selects what comes back.
        OkHttpManager.post(Url.GETREDBAGTIME, map, new StringCallback() {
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
        Map<String, String> map = new HashMap<>();
        // Also sends an empty map and keeps the same show, hide, report order as getRedBagTime.
        OkHttpManager.post(Url.CHECKSTATUS, map, new StringCallback() {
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
    public void isCanGrab(int uid,final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String > map = new HashMap<>();
        map.put("uid",String.valueOf(uid));
        // Sends the same uid-only map as grabRedBag, to ISCANGRAB instead.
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

    @Override
    public void checkUpdate(String versionId, String versionMini, final OnInternetListener listener) {
        Map<String, String> map = new HashMap<>();
        // appId is always "1"; only the two version strings come from the caller, and they go into
        // the map as given, including null.
        map.put("appId", "1");
        map.put("versionId", versionId);
        map.put("versionMini", versionMini);
        OkHttpManager.post(Url.CHECKUPDATE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // There is no onHideDialog here, matching the absence of onShowDialog above.
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onInternetSuccess(response);
            }
        });
    }

}
