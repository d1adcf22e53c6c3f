/*
 * Fetches the invite code and sends two money requests, a transfer to the account and a cash-out,
 * all through OkHttpManager.getUser, with the raw response handed to the listener. Before sending,
 * the money requests check the typed amount with amount, which turns an unparsable string into 0
 * so it fails the 1 to 500 range like any other bad value. Validation failures call error
 * callbacks such as setMoneyError and send nothing. Only a request that is actually sent shows the
 * dialog and later hides it.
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

public class ShareBiz implements IShareBiz {
    /** The typed amount as a whole number, or 0 when it is none, which fails the money check. */
    private static int amount(String money) {
        try {
            // Integer.parseInt also throws for values beyond int range, so "99999999999" maps to 0
            // and is rejected.
            return Integer.parseInt(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void getInviteCode(int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        // The uid is the only parameter, and nothing is validated before sending.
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
        // money must be a whole number from 1 to 500, so "500" passes and "501", "0", "-5" and
        // "10.5" fail.
        if (TextUtils.isEmpty(money) || amount(money) <= 0 || amount(money) > 500) {
            listener.setMoneyError();
        } else {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(uid));
            // The typed string is sent rather than the parsed number, so "050" passes the check as
            // 50 but goes out as "050".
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
    public void toCash(int uid, String money, String name, String alipayAccount, String bankAccount, ToCashListener listener) {
        // The checks run in order and stop at the first failing group: name, then the account
        // pair, then money. An empty name therefore hides any money error.
        if (TextUtils.isEmpty(name)) {
            listener.setNameError();
        } else if (TextUtils.isEmpty(alipayAccount) && TextUtils.isEmpty(bankAccount)) {
            listener.setAlipayError();
            listener.setBankError();
        } else if (TextUtils.isEmpty(money) || amount(money) <= 0 || amount(money) > 500) {
            listener.setMoneyError();
        } else {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(uid));
            map.put("money", money);
            map.put("name", name);
            // Both account keys are put even when one of them is empty, so the request carries
            // whichever values the user entered.
            map.put("alipayAccount", alipayAccount);
            map.put("bankAccount", bankAccount);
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
