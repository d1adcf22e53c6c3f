/*
 * Sends each red bag request through OkHttpManager and gives the listener either the raw response
 * string or the exception message. Every method except getRedBagBalance wraps the request with
 * onShowDialog and onHideDialog, hiding the dialog before reporting. getRedBagTime and checkStatus
 * post an empty parameter map through post, while the uid-based calls go through postUser with uid
 * as a decimal string.
 */
package com.seltenor.bargain.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RedBagBiz implements IRedBagBiz {
    @Override
    public void getRedBagTime(final OnInternetListener listener) {

        listener.onShowDialog();
        // The empty map still goes through the same post path, so no parameters are sent.
        OkHttpManager.post(Url.GETREDBAGTIME, new HashMap<String, String>(), new StringCallback() {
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

    /**
     * Makes no dialog calls, so a listener receives only onInternetSuccess or onInternetFail from
     * this method.
     */
    @Override
    public void getRedBagBalance(int uid, final OnInternetListener listener) {

        Map<String, String> map = new HashMap<>();
        // uid is converted with String.valueOf, so 0 or negative ids are sent unchanged.
        map.put("uid", String.valueOf(uid));

        OkHttpManager.postUser(Url.GETREDBAGBALANCE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Passes e.getMessage(), which is null for exceptions created without a message.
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

    /**
     * Shows the dialog once per page request and hides it once when that page's result arrives.
     */
    @Override
    public void getRedBagList(int uid, int pageIndex, int pageSize, final OnInternetListener listener) {

        listener.onShowDialog();

        Map<String, String> map = new HashMap<>();
        // pageIndex and pageSize are sent as given; this method applies no range or zero check.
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

        // Like getRedBagTime, this uses post instead of postUser and sends no uid.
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

        // Has the same shape as grabRedBag; the two differ only in endpoint.
        listener.onShowDialog();
        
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
