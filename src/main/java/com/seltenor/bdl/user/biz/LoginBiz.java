/*
 * Validates login input locally and sends a request only after both checks pass. A bad mobile or
 * password is reported through the listener with no request made. Otherwise a progress dialog is
 * shown, the form is posted with OkHttpManager, and the dialog is hidden before the error message
 * or raw response text is passed on.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Checks the mobile and password as RegisterBiz does, then posts them to the login endpoint.
 */
public class LoginBiz implements ILoginBiz {
    @Override
    public void login(String userName, String password, final OnLoginFinishedListener listener) {
        // The mobile must be exactly 11 characters, so 10 fails; only the first failing check is
        // reported.
        if (TextUtils.isEmpty(userName) || userName.length() != 11) {
            listener.onUsernameError();
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            // At least 6 characters are needed, so 12345 fails and 123456 passes.
            listener.onPasswordError();
        } else {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("mobile", userName);
            map.put("password", password);
            OkHttpManager.post(Url.LOGIN, map, new StringCallback() {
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
}
