/*
 * Validates an old password, a new one and its confirmation, then posts the change with the user
 * id and token from MyApplication.user. Every check runs and calls its own error callback, so one
 * bad field can trigger several calls. The request starts only when no check fails.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ModifyBiz implements IModifyBiz {
    @Override
    public void modify(String old, String newp, String confirm, final ModifyFiniedListener listener) {
        boolean error = false;
        // An empty field is reported here and again by the length checks below, because an empty
        // string is also shorter than 6. For example, an empty old password gives onOldError
        // twice.
        if (TextUtils.isEmpty(old))  {
            listener.onOldError();
            error = true;
        }
        if (TextUtils.isEmpty(newp))  {
            listener.onNewError();
            error = true;
        }
        if (TextUtils.isEmpty(confirm))  {
            listener.onConfirmError();
            error = true;
        }
        // All three values need at least 6 characters: "abcde" fails and "abcdef" passes.
        if (old.length() < 6) {
            listener.onOldError();
            error = true;
        }
        if (newp.length() < 6) {
            listener.onNewError();
            error = true;
        }
        if (confirm.length() < 6) {
            listener.onConfirmError();
            error = true;
        }
        // This is an exact, case-sensitive match, so "Abc123" against "abc123" gives
        // onSecondError.
        if (!newp.equals(confirm)) {
            listener.onSecondError();
            error = true;
        }

        if (!error) {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("uid", "" + MyApplication.user.getId());
            map.put("oldPassword", old);
            map.put("newPassword", newp);
            map.put("token", MyApplication.user.getToken());
            // Uses plain post rather than postUser, with the token carried in the parameter map.
            OkHttpManager.post(Url.MODIFY_PASSWORD, map, new StringCallback() {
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
