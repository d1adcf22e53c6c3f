/*
 * Checks the reset-password form and, only when every field passes, posts the mobile, code, new
 * password and the fixed os value. A bad mobile does not stop the other checks, so every failing
 * field gets its callback in one pass. The dialog is shown only when a request is actually sent,
 * and it is hidden on both the error and the response path.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ResetBiz implements IResetBiz {

    @Override
    public void resetPassword(String mobile, final String password, String confirm, String code, OnEmptyListener listener) {
        boolean error = false;
        // The short-circuit || keeps length() from running on a null mobile, since
        // TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            listener.onMobileError();
            error = true;
        }
        if (TextUtils.isEmpty(password)) {
            listener.onPasswordError();
            error = true;
        }
        if (password.length() < 6) {
            listener.onPasswordLengthError();
            error = true;
        }
        if (TextUtils.isEmpty(confirm)) {
            listener.onConfirmpassError();
            error = true;
        }
        if (TextUtils.isEmpty(code)) {
            listener.onCodeError();
            error = true;
        }
        if (!password.equals(confirm)) {
            listener.onSecondError();
            error = true;
        }
        // The request is reached only with an 11-character mobile, a non-empty code, and a
        // password of 6 or more characters that equals confirm.
        if (!error) {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("code", code);
            map.put("password", password);
            map.put("os", "android");
            OkHttpManager.post(Url.FORGETPASSWORD, map, new StringCallback() {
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
