/*
 * Collects the mobile number, new password, confirmation and code for a password reset and passes
 * them to a ResetPresenter, which answers through the IResetView callbacks here. The code button
 * first disables itself and turns grey, then asks the presenter to send an SMS. setCodeText later
 * receives countdown values and re-enables the button when it gets the resend value. Messages for
 * the user go through a Handler, so callers on other threads can show them.
 */
package com.seltenor.bdl.user.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.presenter.IResetPresenter;
import com.seltenor.bdl.user.presenter.ResetPresenter;
import com.seltenor.bdl.user.view.IResetView;

/**
 * 修改密码界面
 */
public class ResetActivity extends BaseActivity implements IResetView {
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
    @BindString(R.string.modify_pass)
    String title;
    private static final int TOAST = 0x1000;
    private IResetPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_reset;
    }

    @Override
    public void onCreate() {
        presenter = new ResetPresenter(this,this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title);
    }

    @OnClick({R.id.tv_submit, R.id.tv_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // No input is checked here before the four raw strings are passed to the
                // presenter.
                presenter.resetPassword(etMobile.getText().toString(),etPassword.getText().toString(),etConfirm.getText().toString(),etCode.getText().toString());
                break;
            case R.id.tv_getcode:
                // Only an empty mobile number is caught here, before any SMS request, and the
                // button stays clickable in that case.
                if (!TextUtils.isEmpty(etMobile.getText().toString())){
                    // Disabling the button before sendSMS stops repeated requests until
                    // setCodeText receives the resend value.
                    tvGetcode.setClickable(false);
                    tvGetcode.setBackgroundColor(Color.parseColor("#d2d2d2"));
                    presenter.sendSMS(etMobile.getText().toString());
                }else{
                    setMobileError();
                }
                break;
        }
    }

    /**
     * 重置成功
     */
    @Override
    public void resetSuccess() {
        finish_();
    }

    /**
     * 手机号错误
     */
    @Override
    public void setMobileError() {
        etMobile.setError("手机号码错误");
    }

    /**
     * 密码为空
     */
    @Override
    public void setPasswordError() {
        etPassword.setError("密码不能为空");
    }

    /**
     * 确认密码为空
     */
    @Override
    public void setConfirmError() {
        etConfirm.setError("确认密码不能为空");
    }

    /**
     * 验证码为空
     */
    @Override
    public void setCodeError() {
        etCode.setError("验证码不能为空");
    }

    /**
     * 获取验证码后，开始倒计时
     */
    @Override
    public void setCodeText(String sms) {
        // Any value other than the exact resend string is treated as a countdown and shown with an
        // "s" suffix, so "42" becomes "42s". The resend value restores the blue background and
        // clickability.
        if (sms.equals("重新发送")){
            // The null checks cover calls that arrive after the view binder's unbind has cleared
            // tvGetcode.
            if (tvGetcode != null){
                tvGetcode.setText("重新发送");
                tvGetcode.setBackgroundColor(Color.parseColor("#4ebbff"));
                tvGetcode.setClickable(true);
            }
        }else{
            if (tvGetcode != null){
                tvGetcode.setText(sms+"s");
            }
        }

    }

    /**
     * 子线程中显示Toast
     *
     * @param msg
     */
    @Override
    public void showMessageByHandler(String msg) {
        // obtainMessage returns a Message already targeted at this handler, and the TOAST code in
        // what lets handleMessage recognise it.
        Message message = handler.obtainMessage();
        message.what = TOAST;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * showMessageS runs there whatever thread called showMessageByHandler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TOAST:
                    showMessageS(msg.obj.toString());
                    break;
            }
        }
    };
}
