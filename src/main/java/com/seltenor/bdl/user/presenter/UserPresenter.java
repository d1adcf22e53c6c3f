/*
 * Fetches balance and level for the logged-in user through UserBiz and passes the parsed beans to
 * IUserView. Both requests run without a loading dialog, report network failures through
 * internetError, and ignore responses whose status is not one. Neither request is sent when the
 * global user id is -1.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.BalanceBean;
import com.seltenor.bdl.user.bean.LevelBean;
import com.seltenor.bdl.user.biz.IUserBiz;
import com.seltenor.bdl.user.biz.UserBiz;
import com.seltenor.bdl.user.view.IUserView;

public class UserPresenter implements IUserPresenter{
    private static final String TAG = "UserPresenter";
    private IUserView iView;
    private IUserBiz iBiz;

    public UserPresenter(IUserView iView) {
        this.iView = iView;
        iBiz = new UserBiz();
    }

    @Override
    public void getBalance() {
        // With id -1 the call does nothing at all, so the view keeps whatever balance it showed
        // before.
        if (MyApplication.user.getId() != -1) {
            iBiz.getBalance(MyApplication.user.getId(), new OnInternetListener() {
                // The dialog callbacks are left empty, so these background loads never show or
                // hide the loading dialog.
                @Override
                public void onShowDialog() {

                }

                @Override
                public void onHideDialog() {

                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG, "" + msg);
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // Result.fromJson parses the response into a Result carrying a BalanceBean.
                    // Only status one updates the view.
                    Result<BalanceBean> result = Result.fromJson(response, BalanceBean.class);
                    if (result.getStatusOne()) {
                        iView.setBalance(result.getData());
                    }
                }
            });
        }
    }

    @Override
    public void getLevel() {
        // Same guard as getBalance: no request and no feedback when id is -1.
        if (MyApplication.user.getId() != -1) {
            iBiz.getLevel(MyApplication.user.getId(), new OnInternetListener() {
                @Override
                public void onShowDialog() {

                }

                @Override
                public void onHideDialog() {

                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG, "" + msg);
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG, response);
                    // Parsed like the balance. A failing status is dropped without a message.
                    Result<LevelBean> result = Result.fromJson(response, LevelBean.class);
                    if (result.getStatusOne()) {
                        iView.setLevel(result.getData());
                    }
                }
            });
        }
    }
}
