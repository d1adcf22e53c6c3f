/*
 * Wraps six server calls behind IMainBiz, each building a string parameter map, sending it through
 * OkHttpManager and passing the raw response text or the exception message to the caller's
 * OnInternetListener without parsing. Five of them show the listener's dialog first and hide it in
 * both callbacks before reporting, so the dialog is closed by the time the listener reacts;
 * checkUpdate never touches the dialog. Calls carrying a uid go through postUser or getUser, the
 * others through post. The class holds no fields, so nothing is shared between calls beyond each
 * one's own listener.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MainBiz implements IMainBiz {
    @Override
    public void grabRedBag(int uid, final OnInternetListener onInternetListener) {
        // Shown before the request is handed to OkHttpManager, so each callback below has an open
        // dialog to hide.
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // The uid becomes its decimal text, so 42 is sent as "42"; it is the only parameter.
        params.put("uid", String.valueOf(uid));
        OkHttpManager.postUser(Url.GRABREDBAG, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onInternetListener.onHideDialog();
                // The failure text can be null, since Exception.getMessage returns null when the
                // exception was built without a message, so listeners must cope with that.
                onInternetListener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                onInternetListener.onHideDialog();
                // The body is passed on as raw text; parsing it and checking any status inside is
                // left to the listener.
                onInternetListener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getRedBagTime(final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        // No parameters go with this request; an empty map is passed rather than null.
        OkHttpManager.post(Url.GETREDBAGTIME, new HashMap<String, String>(), new StringCallback() {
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
    public void checkStatus(final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        // Same empty-map post as getRedBagTime, differing only in the endpoint.
        OkHttpManager.post(Url.CHECKSTATUS, new HashMap<String, String>(), new StringCallback() {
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
    public void isCanGrab(int uid, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        // Same uid-only body as grabRedBag, sent through postUser.
        OkHttpManager.postUser(Url.ISCANGRAB, params, new StringCallback() {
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
    public void checkUpdate(String versionId, String versionMini, final OnInternetListener onInternetListener) {
        // No dialog is shown or hidden here, so the update check runs silently and the listener
        // receives only onInternetSuccess or onInternetFail.
        Map<String, String> params = new HashMap<>();
        // appId is fixed at "1", while the two version strings come from the caller unchanged.
        params.put("appId", "1");
        params.put("versionId", versionId);
        params.put("versionMini", versionMini);
        OkHttpManager.post(Url.CHECKUPDATE, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onInternetListener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                onInternetListener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getCartList(int uid, final OnInternetListener onInternetListener) {
        onInternetListener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        // apiVersion is fixed at "v1"; with uid these two entries make up the whole request.
        params.put("apiVersion", "v1");
        // Fetched with getUser rather than get, matching the other uid-keyed calls.
        OkHttpManager.getUser(Url.CARTLIST, params, new StringCallback() {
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
