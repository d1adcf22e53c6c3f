/*
 * Collects mobile, password, confirmation, SMS code and an optional invite code for sign-up and
 * hands each step to the presenter. Getting a code takes two steps: check receives the number and
 * answers with checkUserSuccess, which greys and locks the button and sends the SMS, and
 * setCodeText then shows the countdown until the presenter reports a resend. Register goes ahead
 * only after the agreement icon is toggled on; the presenter reports bad fields through the
 * set…Error methods and success through registerSuccess, which closes the screen. checkInvite
 * decides whether setInviteOn shows the invite row.
 */
package com.seltenor.bdl.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.presenter.IRegisterPresenter;
import com.seltenor.bdl.user.presenter.RegisterPresenter;
import com.seltenor.bdl.user.view.IRegisterView;

/**
 * Function: 注册页面
 */

public class RegisterActivity extends BaseActivity implements IRegisterView {
    /**
     * Message code by which handler recognises a toast request.
     */
    private static final int TOAST = 0x1000;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_confirm)
    EditText etConfirm;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.et_invite)
    EditText etInvite;
    @Bind(R.id.llay_invite)
    LinearLayout llayInvite;
    @Bind(R.id.tv_agree)
    TextView tv_agree;
    @Bind(R.id.iv_agree)
    ImageView iv_agree;

    @BindString(R.string.register)
    String title;

    private IRegisterPresenter presenter;
    /**
     * Flipped by each tap on the agreement icon; it starts false, so register is refused until the
     * first tap.
     */
    private boolean isAgree = false;


    @Override
    public int setContent() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreate() {
        presenter = new RegisterPresenter(this, this);
        presenter.checkInvite();
        // Wrapping the text in u tags and passing it through Html.fromHtml underlines it like a
        // link.
        tv_agree.setText(Html.fromHtml("<u>" + "青禾服务协议" + "</u>"));

    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title);
    }

    @OnClick({R.id.tv_register,R.id.tv_getcode,R.id.tv_agree,R.id.iv_agree,R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // The check comes before the presenter call, so no field is validated or sent
                // without agreement.
                if(!isAgree){
                    showMessageS("未同意用户协议");
                    return;
                }
                presenter.isEmpty(etMobile.getText().toString(), etPassword.getText().toString(), etInvite.getText().toString(), etConfirm.getText().toString(), etCode.getText().toString());
                break;
            case R.id.tv_login:
                // finish_ closes this screen once login has been opened.
                toActivity(LoginActivity.class);
                finish_();
                break;
            case R.id.tv_getcode:
                presenter.check(etMobile.getText().toString());
                break;
            case R.id.iv_agree:
                // The icon follows the flag: the pressed image while agreed, the normal one
                // otherwise.
                isAgree=!isAgree;
                if (isAgree){
                    iv_agree.setImageResource(R.mipmap.agree_press);
                }else{
                    iv_agree.setImageResource(R.mipmap.agree_normal);
                }
                break;
            case R.id.tv_agree:
                Bundle bundleRule = new Bundle();
                bundleRule.putInt("type", SetTextActivity.AGREEMENT);
                toActivity(SetTextActivity.class,bundleRule,0);
                break;
        }
    }

    @Override
    public void registerSuccess() {
        finish_();
    }

    @Override
    public void setMobileError() {
        etMobile.setError("手机号码错误");
    }

    @Override
    public void setPasswordError() {
        etPassword.setError("密码不能为空");
    }

    @Override
    public void setConfirmError() {
        etConfirm.setError("确认密码不能为空");
    }

    @Override
    public void setCodeError() {
        etCode.setError("验证码不能为空");
    }

    @Override
    public void setCodeText(String sms) {
        // The presenter marks the end of the countdown with the literal 重新发送, which restores the
        // blue background and clickability; any other value gets a unit appended, so 59 becomes
        // 59s.
        if (sms.equals("重新发送")) {
            tvGetcode.setText("重新发送");
            tvGetcode.setBackgroundColor(Color.parseColor("#4ebbff"));
            tvGetcode.setClickable(true);
        } else {
            tvGetcode.setText(sms + "s");
        }
    }

    @Override
    public void showMessageByHandler(String msg) {
        // The toast goes through handler so it is shown on the thread that created handler, the
        // main thread for an activity field; this lets callers on other threads use it.
        Message message = handler.obtainMessage();
        message.what = TOAST;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TOAST) {
                showMessageS(msg.obj.toString());
            }
        }
    };

    @Override
    public void checkUserSuccess() {
        // The button is locked and greyed before sending, so a second tap cannot ask for another
        // SMS while the countdown runs; setCodeText unlocks it.
        tvGetcode.setClickable(false);
        tvGetcode.setBackgroundColor(Color.parseColor("#d2d2d2"));
        presenter.sendSMS(etMobile.getText().toString());
    }

    @Override
    public void setInviteOn() {
        llayInvite.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's teardown runs after the activity's own onDestroy.
        presenter.onDestory();
    }
}
