/*
 * Checks registration input locally and runs the registration requests, passing raw responses or
 * error messages to listeners. isEmpty validates the form without any network call, checkUser and
 * checkInvite use GET, and register uses POST. register sends whatever mobile and password it
 * receives, because the form checks exist only in isEmpty.
 */
package com.seltenor.bargain.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterBiz implements IRegisterBiz {

    /**
     * 验证用户是否已注册
     * @param mobile
     * @param listener
     */
    @Override
    public void checkUser(String mobile, final onCheckUserFinshedListener listener) {

        // Empty and wrong-length mobiles both report onMobileError and stop before the dialog
        // opens; only exactly 11 characters pass.
        if (TextUtils.isEmpty(mobile)) {
            listener.onMobileError();
            return;
        }

        if (mobile.length() != 11){
            listener.onMobileError();
            return;
        }

        listener.onShowDialog();

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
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

    @Override
    public void register(String mobile, String password, String inviteCode, final OnInternetListener listener) {
        listener.onShowDialog();

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // An empty or null invite code is left out of the map instead of being sent as an empty
        // value.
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
        // Mobile errors return at once, but all the remaining checks run and set isError, so one
        // call can fire several callbacks.
        boolean isError = false;
        if (TextUtils.isEmpty(mobile)) {
            listener.onMobileError();
            return;
        }

        if (mobile.length() != 11) {
            listener.onMobileError();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            listener.onPasswordError();
            isError = true;
        }

        // Runs even when the password is empty, so an empty password reports both onPasswordError
        // and onPasswordLengthError.
        if (password.length() < 6) {
            listener.onPasswordLengthError();
            isError = true;
        }

        if (TextUtils.isEmpty(confirm)) {
            listener.onConfirmpassError();
            isError = true;
        }

        // The code is checked only for presence; its value is not verified in this class.
        if (TextUtils.isEmpty(code)) {
            listener.onCodeError();
            isError = true;
        }

        // Compared even when confirm is empty. For example, password abc123 with an empty confirm
        // fires onConfirmpassError and then onSecondError.
        if (!password.equals(confirm)) {
            listener.onSecondError();
            isError = true;
        }

        // onEmptySuccess fires only when none of the checks above fired.
        if (!isError) {
            listener.onEmptySuccess();
        }
    }

    @Override
    public void checkInvite(final OnInternetListener listener) {
        listener.onShowDialog();
        // No parameters are sent, and the invite status comes back as the raw response string.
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
