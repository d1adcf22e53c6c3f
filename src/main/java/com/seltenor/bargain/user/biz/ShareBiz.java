/*
 * Validates transfer and withdrawal input, then sends uid-keyed requests through
 * OkHttpManager.getUser and hands the raw response string to a listener without parsing it. All
 * three methods share one shape. Either they report input errors on the listener and stop, or they
 * show the loading dialog, build a string map and fire the request. They then hide the dialog in
 * whichever callback arrives before passing on the error message or the body. Reading the response
 * is left to the listener the presenter supplies.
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

public class ShareBiz implements IShareBiz {

    @Override
    public void getInviteCode(int uid, final OnInternetListener listener) {
        // The dialog is shown before the request and hidden first thing in both onError and
        // onResponse, so it is closed however the call ends.
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.getUser(Url.INVITECODE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                // Only the exception's message reaches the listener, and it may be null when the
                // exception carries none.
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
        // Empty, zero or above-500 amounts, and any that are not a whole number of at most nine
        // digits (such as "1.5" or "-3"), are rejected locally with no request and no dialog. The
        // money string is sent exactly as the caller typed it.
        if (TextUtils.isEmpty(money) || !money.matches("\\d{1,9}") ||
                Integer.parseInt(money) == 0 ||
                Integer.parseInt(money) > 500) {
            // Integer.parseInt cannot overflow here because the regex caps the input at nine
            // digits, so the largest value is 999999999. For example "600" passes the regex,
            // parses to 600, fails the 500 limit and lands here.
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

    /**
     * Checks run in a fixed order and only the first failure is reported. A missing name wins over
     * missing accounts, which wins over a bad amount, so a form with no name and amount "0" gets
     * only setNameError.
     */
    @Override
    public void toCash(int uid, String money, String name, String alipayAccount, String bankAccount, final ToCashListener listener) {
        if (TextUtils.isEmpty(name)) {
            listener.setNameError();
        } else if (TextUtils.isEmpty(alipayAccount) && TextUtils.isEmpty(bankAccount)) {
            // With neither account given, both fields are flagged, while one filled account is
            // enough to pass.
            listener.setAlipayError();
            listener.setBankError();
        } else if (TextUtils.isEmpty(money) || !money.matches("\\d{1,9}") ||
                Integer.parseInt(money) == 0 ||
                Integer.parseInt(money) > 500) {
            // Same amount rule as toAccount: a whole number from 1 to 500, otherwise no request
            // and no dialog.
            listener.setMoneyError();
        } else {
            listener.onShowDialog();
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(uid));
            map.put("money", money);
            map.put("name", name);
            // One of the two accounts may still be empty or null here, since only both-empty is
            // rejected, and both are put in the map as given.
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
