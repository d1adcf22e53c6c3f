package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShareBiz implements IShareBiz {
    @Override
    public void getInviteCode(int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.getUser(Url.INVITECODE, map, new StringCallback() {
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
    public void toAccount(int uid, String money, final ToAccountListener listener) {
        // money must be an integer string. Only empty, zero and values above 500 are rejected, so
        // "500" passes and "501" fails. A non-integer such as "10.5" makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(money) || Integer.parseInt(money) == 0 || Integer.parseInt(money) > 500) {
            listener.setMoneyError();
        } else {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(uid));
            map.put("money", money);
            OkHttpManager.getUser(Url.TOACCMOUNT, map, new StringCallback() {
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
    public void toCash(int uid, String money, String name, String alipayAccount, String nbankAccountame, ToCashListener listener) {
        if (TextUtils.isEmpty(name)) {
            listener.setNameError();
        } else if (TextUtils.isEmpty(alipayAccount) && TextUtils.isEmpty(nbankAccountame)) {
            listener.setAlipayError();
            listener.setBankError();
        } else if (TextUtils.isEmpty(money) || Integer.parseInt(money) == 0 || Integer.parseInt(money) > 500) {
            listener.setMoneyError();
        } else {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(uid));
            map.put("money", money);
            map.put("name", name);
            // Both account keys are always put, even when one of them is empty.
            map.put("alipayAccount", alipayAccount);
            map.put("bankAccount", nbankAccountame);
            OkHttpManager.getUser(Url.CASH, map, new StringCallback() {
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
