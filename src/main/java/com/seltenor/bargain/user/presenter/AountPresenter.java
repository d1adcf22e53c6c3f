/*
 * Connects the account screen to ShareBiz for transfers to balance and cash withdrawals. Each
 * action first reads the user id from the shared MyApplication.user and stops with a message when
 * it is -1. Otherwise it forwards the typed input with a listener that relays field errors and
 * dialog calls to the view. It then parses the response as a Result and branches on getStatusOne.
 */
package com.seltenor.bargain.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bargain.user.biz.IShareBiz;
import com.seltenor.bargain.user.biz.ShareBiz;
import com.seltenor.bargain.user.view.IAountView;

public class AountPresenter implements IAountPresenter {

    private static final String TAG = "AountPresenter";

    private IAountView iView;
    private IShareBiz iBiz;

    public AountPresenter(IAountView iView) {
        this.iView = iView;
        // The presenter creates and owns its ShareBiz, so input validation and the request map
        // always come from that class.
        iBiz = new ShareBiz();
    }

    @Override
    public void toAccount(String money) {
        // An id of -1 ends the call with a message before any validation or request happens.
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.toAccount(MyApplication.user.getId(), money, new IShareBiz.ToAccountListener() {
            @Override
            public void setMoneyError() {
                iView.setMoneyError();
            }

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
                Log.e(TAG, msg);
                // The exception text only goes to the log, and the view always shows the same
                // fixed network message.
                iView.showMessageS("网络不给力");
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // Result is parsed raw because only the status flag is read. A failing status
                // shows a fixed message rather than the server's.
                Result result = new Gson().fromJson(response, Result.class);
                if (result.getStatusOne()) {
                    iView.toAccountSuccess();
                } else {
                    iView.showMessageS("转入余额失败");
                }
            }
        });
    }

    @Override
    public void toCash(String money, String name, String alipayAccount, String bankAccount) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.toCash(MyApplication.user.getId(), money, name, alipayAccount, bankAccount, new IShareBiz.ToCashListener() {
            @Override
            public void setMoneyError() {
                iView.setMoneyError();
            }

            @Override
            public void setNameError() {
                iView.setNameError();
            }

            @Override
            public void setAlipayError() {
                iView.setAlipayError();
            }

            @Override
            public void setBankError() {
                iView.setBankError();
            }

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
                Log.e(TAG, msg);
                iView.showMessageS("网络不给力");
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result result = new Gson().fromJson(response, Result.class);
                // Unlike toAccount, the server's message is shown on both outcomes, and on success
                // it comes before toCashSuccess.
                if (result.getStatusOne()) {
                    iView.showMessageS(result.getMessage());
                    iView.toCashSuccess();
                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }
}
