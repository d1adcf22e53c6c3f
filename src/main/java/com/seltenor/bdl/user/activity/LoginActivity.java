/*
 * Login screen in the MVP pattern. The activity reads the two EditText fields bound by its
 * ButterKnife binder and hands them to LoginPresenter, which answers through the ILoginView
 * callbacks. A field error shows inline on its input, and loginSuccess closes the screen. The
 * presenter is created in onCreate and released in onDestroy, so every click and callback relies
 * on it existing.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.presenter.ILoginPresenter;
import com.seltenor.bdl.user.presenter.LoginPresenter;
import com.seltenor.bdl.user.view.ILoginView;

/**
 * Login by mobile and password, with links to register and to reset the password.
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    /**
     * These fields are package-private rather than private because the binder assigns them
     * directly.
     */
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_password)
    EditText etPassword;

    private ILoginPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate() {
        presenter = new LoginPresenter(this, this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("登录");
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Text is passed as typed and untrimmed, so a blank field arrives as an empty
                // string.
                presenter.login(etMobile.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.tv_register:
                toActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                toActivity(ResetActivity.class);
                break;
        }
    }

    @Override
    public void setUsernameError() {
        etMobile.setError("请输入正确的手机号");
    }

    @Override
    public void setPasswordError() {
        etPassword.setError("密码不能少于6位");
    }

    /**
     * The presenter has already stored the user through SharedPrefsUtil.putUser, which also sets
     * MyApplication.user.
     */
    @Override
    public void loginSuccess() {
        finish_();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }
}
