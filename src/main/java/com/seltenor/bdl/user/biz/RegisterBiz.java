/*
 * Handles the sign-up steps: a phone check, the registration itself, an invite-status lookup, and
 * a local form check that makes no request. The network methods share one pattern: show the
 * dialog, send a String map through OkHttpManager, then hide the dialog and pass the raw response
 * or the exception message to the listener. checkUser and isEmpty first require an 11-character
 * mobile, and anything else calls onMobileError and nothing more. isEmpty reports every failed
 * field rather than stopping at the first, and it calls onEmptySuccess only when none failed.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterBiz implements IRegisterBiz {

    @Override
    public void checkUser(final String mobile, final onCheckUserFinshedListener listener) {
        // Empty and wrong-length numbers get the same callback. Only the length is checked, so
        // "1234567890a" still reaches the request.
        if (TextUtils.isEmpty(mobile)) {
            listener.onMobileError();
        } else if (mobile.length() != 11) {
            listener.onMobileError();
        } else {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            // This request is sent with get rather than post, and the two error branches above
            // never show the dialog.
            OkHttpManager.get(Url.CHECKUSER, map, new StringCallback() {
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

    @Override
    public void register(String mobile, String password, String inviteCode, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The inviteCode key is left out entirely when the code is null or empty, rather than
        // being sent as an empty value.
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }
        OkHttpManager.post(Url.REGISTER, map, new StringCallback() {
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
    public void isEmpty(String mobile, String password, String confirm, String code, OnEmptyListener listener) {
        // Each failed check below sets this flag. The checks do not return early, so one form can
        // trigger several callbacks.
        boolean error = false;
        if (TextUtils.isEmpty(mobile)) {
            listener.onMobileError();
        } else if (mobile.length() != 11) {
            listener.onMobileError();
        } else {
            if (TextUtils.isEmpty(password)) {
                listener.onPasswordError();
                error = true;
            }
            // This check runs even after an empty password, so "" fires both onPasswordError and
            // onPasswordLengthError. "abc12", with 5 characters, fires only the length callback.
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
            // This runs after the emptiness checks, so password "abc123" with an empty confirm
            // fires onConfirmpassError and onSecondError together.
            if (!password.equals(confirm)) {
                listener.onSecondError();
                error = true;
            }
            if (!error) {
                listener.onEmptySuccess();
            }
        }
    }

    @Override
    public void checkInvite(final OnInternetListener listener) {
        listener.onShowDialog();
        // An empty map is sent because the invite status needs no user value.
        OkHttpManager.get(Url.INVITESTATUS, new HashMap<String, String>(), new StringCallback() {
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
