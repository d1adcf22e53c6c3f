/*
 * Loads the user's balance and level by posting the uid through OkHttpManager.postUser and handing
 * the raw response, or the exception message on failure, to the listener. Neither method shows or
 * hides the dialog, so the listener receives only onInternetSuccess or onInternetFail.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UserBiz implements IUserBiz {


    @Override
    public void getBalance(int uid, final OnInternetListener listener) {
        Map<String, String> map = new HashMap<>();
        // The uid goes out as its decimal string, so 42 becomes "42".
        map.put("uid",String.valueOf(uid));
        OkHttpManager.postUser(Url.GETBALANCE, map, new StringCallback() {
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
    public void getLevel(int uid, final OnInternetListener listener) {
        // The request has the same shape as getBalance, and only the endpoint differs.
        Map<String, String> map = new HashMap<>();
        map.put("uid",String.valueOf(uid));
        OkHttpManager.postUser(Url.MYLEVEL, map, new StringCallback() {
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

}
