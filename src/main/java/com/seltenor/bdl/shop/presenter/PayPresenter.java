/*
 * Turns the view's payment requests into PayBiz network calls and routes each reply back to the
 * view. Every public method except getPay first checks that a user is logged in (id not -1), and
 * otherwise shows a message asking the user to log in again; getPay returns silently. Each request
 * uses the same listener shape: show and hide the load dialog, report failures through
 * internetError, and on success either parse a Result and act only when getStatusOne is true, or,
 * for balance and red-bag payment, pass the raw response to balancePayFinished. Only addRandom
 * keeps state across calls, counting a batch's answers and holding its first refusal.
 */
package com.seltenor.bdl.shop.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.shop.bean.PayBean;
import com.seltenor.bdl.shop.bean.WXBean;
import com.seltenor.bdl.shop.biz.IPayBiz;
import com.seltenor.bdl.shop.biz.PayBiz;
import com.seltenor.bdl.shop.view.IPayView;

import java.lang.reflect.Type;

public class PayPresenter implements IPayPresenter {
    private static final String TAG = "PayPresenter";
    /**
     * Receives every dialog, error and result callback; it is set only in the constructor.
     */
    private IPayView iView;
    private IPayBiz iBiz;
    /** Answers in the current addRandom batch, and its first refusal ("" for a network failure). */
    private int answered;
    private String refusal;

    public PayPresenter(IPayView iView, boolean isActive) {
        this.iView = iView;
        // isActive is handed to PayBiz unchanged and is not read again here.
        iBiz = new PayBiz(isActive);
    }

    @Override
    public void getPay(int actGoods, int goodsId, String buyNum) {
        // With no logged-in user (id -1), nothing is sent and the view is not told, unlike the
        // other payment methods.
        if (MyApplication.user.getId() == -1)
            return;
        iBiz.getPay(MyApplication.user.getId(), actGoods, goodsId, buyNum, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<PayBean> result = Result.fromJson(response, PayBean.class);
                // Only a status-one result delivers the PayBean. Any other status closes the view
                // through finish_ and then shows the server's message.
                if (result.getStatusOne())
                    iView.getPaySuccess(result.getData());
                else {
                    iView.finish_();
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }

    @Override
    public void getAlipay(int moneyCount, int actGoods, int goodsId, String buyNum) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.getAlipay(MyApplication.user.getId(), moneyCount, actGoods, goodsId, buyNum, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                iView.internetError();
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // The data field is read as a plain String and passed to toAlipay as is. On a
                // non-one status only the server message is shown.
                Result<String> result = Result.fromJson(response, String.class);
                if (result.getStatusOne())
                    iView.toAlipay(result.getData());
                else
                    iView.showMessageS(result.getMessage());
            }
        });
    }

    @Override
    public void payBalance(int actGoods, int goodsId, String buyNum) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.payBalance(MyApplication.user.getId(), actGoods, goodsId, buyNum, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                iView.internetError();
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // The raw response goes to the view instead of a parsed Result, so deciding
                // success is left to whatever handles balancePayFinished.
                iView.balancePayFinished(response);
            }
        });
    }

    @Override
    public void payRedBag(int actGoods, int goodsId, String buyNum) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.payRedBag(MyApplication.user.getId(), actGoods, goodsId, buyNum, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                iView.internetError();
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, "reponse:" + response);
                // This is the same hand-off as payBalance: both routes end in balancePayFinished
                // with the unparsed response.
                iView.balancePayFinished(response);
            }
        });
    }

    /**
     * Called once per item in a batch of size items, with position running from 0 to size-1. For
     * example, with size 3 the dialog is shown only for position 0. It is hidden, and the result
     * acted on, once all 3 have answered, whatever their order.
     */
    @Override
    public void addRandom(int goodsId, int random, int position, int size) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        // Position 0 opens a new batch by clearing the counter and the stored refusal. Because
        // these fields are shared, a new batch must not start while the previous one still has
        // answers pending.
        if (position == 0) {
            answered = 0;
            refusal = null;
        }
        iBiz.addRandom(MyApplication.user.getId(), goodsId, random, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (position == 0)
                    iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                // Each hide callback counts one answer. With size 3, the third call brings
                // answered to 3 and closes the dialog opened for position 0.
                if (++answered == size)
                    iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                // Failures reach the view for every position, and keep the batch from paying.
                iView.internetError();
                refusal = "";
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // This uses the raw Result class, so only the status and message are read, not the
                // data.
                Result result = new Gson().fromJson(response, Result.class);
                // The first refusal is kept; once every item has answered it is shown, or else
                // toPay runs.
                if (!result.getStatusOne() && refusal == null)
                    refusal = result.getMessage();
                // The check reads the count raised in onHideDialog, so it takes effect only if
                // that callback has already run for this response. For example, with size 3 where
                // item 1 is refused with message M and items 0 and 2 are accepted, the last answer
                // shows M instead of calling toPay.
                if (answered == size) {
                    if (refusal == null)
                        iView.toPay();
                    else
                        iView.showMessageS(refusal);
                }
            }
        });
    }

    @Override
    public void getWxPay(int actGoods, int goodsId, String buyNum) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.wxPay(MyApplication.user.getId(), actGoods, goodsId, buyNum, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                iView.internetError();
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // The TypeToken keeps the WXBean type argument that Gson would otherwise lose to
                // erasure, so getData yields a WXBean rather than a generic map.
                Type type = new TypeToken<Result<WXBean>>() {
                }.getType();
                Result<WXBean> result = new Gson().fromJson(response, type);
                // Only a status-one result reaches wxPay; any other reply is ignored here.
                if (result.getStatusOne())
                    iView.wxPay(result.getData());
            }
        });
    }
}
