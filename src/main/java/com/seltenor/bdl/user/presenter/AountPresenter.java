/*
 * Sends two money requests for the logged-in user through ShareBiz. One moves an amount into the
 * account balance. The other cashes out with a name and an Alipay or bank account. Both read the
 * user id from MyApplication.user, and when it is -1 no request is sent and only a message is
 * shown. The biz reports field errors and dialog state through the listener, then either a failure
 * or a response string. That response is parsed as a Result and judged by getStatusOne. There is
 * no onDestory, so the view is kept for the presenter's whole lifetime.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.user.biz.IShareBiz;
import com.seltenor.bdl.user.biz.ShareBiz;
import com.seltenor.bdl.user.view.IAountView;

public class AountPresenter implements IAountPresenter{

    private IAountView iView;
    private IShareBiz iBiz;

    private static final String TAG = "AountPresenter";

    public AountPresenter(IAountView iView) {
        this.iView = iView;
        iBiz = new ShareBiz();
    }

    @Override
    public void toAccount(String money) {
        // The id check runs before any validation, so field errors never appear when the id is -1.
        if (MyApplication.user.getId() == -1)
            iView.showMessageS("请重新登录");
        else{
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
                    Log.e(TAG, "" + msg);
                    iView.showMessageS("网络不给力");
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // On a failed status, toAccount shows a fixed message and ignores the server's
                    // message.
                    Result result = new Gson().fromJson(response, Result.class);
                    if (result.getStatusOne())
                        iView.toAccountSuccess();
                    else{
                        iView.showMessageS("转入余额失败");
                    }
                }
            });
        }
    }

    @Override
    public void toCash(String money, String name, String alipayAccount, String bankAccount) {
        if (MyApplication.user.getId() == -1)
            iView.showMessageS("请重新登录");
        else{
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
                    Log.e(TAG, "" + msg);
                    iView.showMessageS("网络不给力");
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // toCash shows the server message in both branches, and a successful status
                    // also calls toCashSuccess after it.
                    Result result = new Gson().fromJson(response, Result.class);
                    if (result.getStatusOne()) {
                        iView.showMessageS(result.getMessage());
                        iView.toCashSuccess();
                    }else{
                        iView.showMessageS(result.getMessage());
                    }
                }
            });
        }
    }
}
