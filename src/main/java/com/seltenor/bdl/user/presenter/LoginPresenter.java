/*
 * Logs a user in through LoginBiz, and this object acts as the biz's listener itself, so no
 * anonymous callback is needed. Field errors, dialog state, failure and the response all arrive at
 * this object's own methods. Each of them skips the view once onDestory has cleared it. On status
 * 1, the returned user is saved with the context given at construction, and only then is
 * loginSuccess called.
 */
package com.seltenor.bdl.user.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.user.bean.UserBean;
import com.seltenor.bdl.user.biz.ILoginBiz;
import com.seltenor.bdl.user.biz.LoginBiz;
import com.seltenor.bdl.user.view.ILoginView;
import com.seltenor.bdl.utils.SharedPrefsUtil;

import java.lang.reflect.Type;

public class LoginPresenter implements ILoginPresenter, ILoginBiz.OnLoginFinishedListener {

    private ILoginView iView;
    private ILoginBiz iBiz;

    private Context context;

    private String TAG = "LoginPresenter";

    public LoginPresenter(Context context, ILoginView iView) {
        this.iView = iView;
        this.context = context;
        iBiz = new LoginBiz();
    }

    @Override
    public void onDestory() {
        iView = null;
    }

    @Override
    public void login(String username, String password) {
        iBiz.login(username, password, this);
    }

    @Override
    public void onUsernameError() {
        if (iView != null)
            iView.setUsernameError();
    }

    @Override
    public void onPasswordError() {
        if (iView != null)
            iView.setPasswordError();
    }

    @Override
    public void onShowDialog() {
        if (iView != null)
            iView.showLoadDialog();
    }

    @Override
    public void onHideDialog() {
        if (iView != null)
            iView.hideLoadDialog();
    }

    @Override
    public void onInternetFail(String msg) {
        Log.e(TAG, "" + msg);
        if (iView != null)
            iView.internetError();
    }

    @Override
    public void onInternetSuccess(String response) {
        Log.d(TAG, response);
        // The TypeToken makes getData return a UserBean rather than an untyped map.
        Type type = new TypeToken<Result<UserBean>>(){}.getType();
        final Result<UserBean> result = new Gson().fromJson(response, type);
        // Gson returns null for an empty response, and this check stops such a reply from failing.
        // Nothing is shown in that case.
        if (result != null){
            if (result.getStatus() == 1){
                //将登录的用户信息存储到SharedPreferences
                UserBean user = result.getData();
                SharedPrefsUtil.putUser(context, user);
                if (iView != null)
                    iView.loginSuccess();
            }
            if (iView != null)
                iView.showMessageS(result.getMessage());
        }
    }

}
