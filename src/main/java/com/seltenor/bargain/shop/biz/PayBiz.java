/*
 * Sends each payment request for a user id through OkHttpManager and turns its callbacks into
 * OnInternetListener calls. Every method first calls onShowDialog, builds a string map of
 * parameters, and then on error passes the exception message to onInternetFail, or on a response
 * passes the raw body to onInternetSuccess, each paired with onHideDialog. getPay reports the
 * outcome before hiding the dialog; the other methods hide first, which PayPresenter.addRandom
 * relies on to count answers before checking them.
 */
package com.seltenor.bargain.shop.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayBiz implements IPayBiz {
    @Override
    public void getPay(int uid, final OnInternetListener listener) {
        // Called before the request is sent, so it precedes any callback of this call.
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + uid);
        OkHttpManager.postUser(Url.CONFIRMPAY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Here the outcome is reported before the dialog is hidden, the reverse of the
                // other methods.
                listener.onInternetFail(e.getMessage());
                listener.onHideDialog();
            }

            @Override
            public void onResponse(String response) {
                listener.onInternetSuccess(response);
                listener.onHideDialog();
            }
        });
    }

    @Override
    public void getAlipay(int uid, int moneyCount, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // Ids and amounts go out as decimal strings, e.g. moneyCount 30 becomes "30".
        map.put("uid", String.valueOf(uid));
        map.put("moneyCount", String.valueOf(moneyCount));
        OkHttpManager.postUser(Url.ALIPAY, map, new StringCallback() {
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
    public void payBalance(int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.postUser(Url.BALANCEPAY, map, new StringCallback() {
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
    public void payRedBag(int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.postUser(Url.REDBAGALIPAY, map, new StringCallback() {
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
    public void addRandom(int uid, int goodsId, int randomNum, final OnInternetListener listener) {
        // Runs before this request is sent, so for the first item the presenter's batch reset
        // comes before that item's answer.
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        map.put("goodsId", String.valueOf(goodsId));
        // The count argument is sent under the key randomNum.
        map.put("randomNum", String.valueOf(randomNum));
        // addRandom and wxPay go through OkHttpManager.getUser; the other methods use postUser.
        OkHttpManager.getUser(Url.ADDANDOM, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // Hiding first lets PayPresenter count this answer before onInternetSuccess checks
                // whether the batch is complete.
                listener.onHideDialog();
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void wxPay(int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        OkHttpManager.getUser(Url.WXPAY, map, new StringCallback() {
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
