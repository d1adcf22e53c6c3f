/*
 * Connects the payment view to PayBiz: each action reads the current user's id from MyApplication
 * and passes an OnInternetListener that maps dialog, failure and response events onto IPayView
 * calls. When the id is -1 every action but getPay shows a re-login prompt instead, and getPay
 * does nothing. Responses are parsed into Result objects with Gson where the view needs a status
 * or payload, while balance and red-bag payments hand on the raw body. addRandom runs once per
 * cart item and keeps batch state in answered and failed, so toPay runs only after the final
 * answer and only when every item succeeded.
 */
package com.seltenor.bargain.shop.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.shop.bean.PayBean;
import com.seltenor.bdl.shop.bean.WXBean;
import com.seltenor.bargain.shop.biz.IPayBiz;
import com.seltenor.bargain.shop.biz.PayBiz;
import com.seltenor.bargain.shop.view.IPayView;

import java.lang.reflect.Type;

public class PayPresenter implements IPayPresenter {

    private static final String TAG = "PayPresenter";
    private IPayView iView;
    private IPayBiz iBiz;
    // For the current addRandom batch: how many items have answered, and whether any failed.
    private int answered;
    private boolean failed;

    public PayPresenter(IPayView iView) {
        this.iView = iView;
        // The PayBiz is created here, so every action goes through that implementation.
        this.iBiz = new PayBiz();
    }

    @Override
    public void getPay() {
        // With id -1 nothing happens here: no request and no message.
        if (MyApplication.user.getId() != -1) {
            iBiz.getPay(MyApplication.user.getId(), new OnInternetListener() {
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
                    Log.e(TAG, String.valueOf(msg));
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // Result.fromJson parses the body with PayBean as the data type; getStatusOne
                    // decides success.
                    Result<PayBean> result = Result.fromJson(response, PayBean.class);
                    if (result.getStatusOne()) {
                        iView.getPaySuccess(result.getData());
                    } else {
                        // On a failed status the view is told to finish before the message is
                        // shown.
                        iView.finish_();
                        iView.showMessageS(result.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void getAlipay(int moneyCount) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
        } else {
            iBiz.getAlipay(MyApplication.user.getId(), moneyCount, new OnInternetListener() {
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
                    Log.e(TAG, String.valueOf(msg));
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    Result<String> result = Result.fromJson(response, String.class);
                    if (result.getStatusOne()) {
                        // The data string from the response goes to the view unchanged for the
                        // Alipay step.
                        iView.toAlipay(result.getData());
                    } else {
                        iView.showMessageS(result.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void payBalance() {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
        } else {
            iBiz.payBalance(MyApplication.user.getId(), new OnInternetListener() {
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
                    Log.e(TAG, String.valueOf(msg));
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // The raw body is passed on unparsed, so the view reads the outcome itself.
                    iView.balancePayFinished(response);
                }
            });
        }
    }

    @Override
    public void payRedBag() {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
        } else {
            iBiz.payRedBag(MyApplication.user.getId(), new OnInternetListener() {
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
                    Log.e(TAG, String.valueOf(msg));
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // Red-bag payment ends in the same view callback as balance payment.
                    iView.balancePayFinished(response);
                }
            });
        }
    }

    /**
     * Called once per cart item with position running from 0 to size - 1. For example, with size 3
     * the dialog is shown at position 0 and hidden once all three have answered; with size 1 both
     * happen for the one call.
     */
    @Override
    public void addRandom(int goodsId, int random, final int position, final int size) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
        } else {
            iBiz.addRandom(MyApplication.user.getId(), goodsId, random, new OnInternetListener() {
                @Override
                public void onShowDialog() {
                    // Only the first item's call resets the batch and shows the dialog, so a batch
                    // must start at position 0 and pass the same size on every call.
                    if (position == 0) {
                        answered = 0;
                        failed = false;
                        iView.showLoadDialog();
                    }
                }

                @Override
                public void onHideDialog() {
                    // PayBiz hides before reporting, so the count already includes this answer
                    // when onInternetSuccess runs; with size 3 the third answer makes it 3 and
                    // hides the dialog.
                    if (++answered == size) {
                        iView.hideLoadDialog();
                    }
                }

                @Override
                public void onInternetFail(String msg) {
                    // A network failure stops toPay for the rest of the batch.
                    failed = true;
                    iView.internetError();
                    Log.e(TAG, String.valueOf(msg));
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // Parsed into a raw Result, since only the status and message are read.
                    Result result = new Gson().fromJson(response, Result.class);

                    // Each failed answer shows its message; toPay follows the last answer to arrive,
                    // and only when every item was added.
                    if (!result.getStatusOne()) {
                        failed = true;
                        iView.showMessageS(result.getMessage());
                    } else if (answered == size && !failed) {
                        iView.toPay();
                    }

                }
            });
        }
    }

    @Override
    public void getWxPay() {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
        } else {
            iBiz.wxPay(MyApplication.user.getId(), new OnInternetListener() {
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
                    Log.e(TAG, String.valueOf(msg));
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // The TypeToken keeps the WXBean type argument, so getData returns a WXBean
                    // rather than a generic map.
                    Type type = new TypeToken<Result<WXBean>>(){}.getType();
                    Result<WXBean> result = new Gson().fromJson(response, type);
                    // A failed status leads to no view call at all.
                    if (result.getStatusOne()) {
                        iView.wxPay(result.getData());
                    }
                }
            });
        }
    }
}
