/*
 * Drives the registration screen: taps are routed by view ID to the presenter. The presenter
 * answers through the IRegisterView callbacks, which set field errors, advance the
 * verification-code countdown, reveal the invite row or close the screen. The presenter is built
 * in onCreate and at once asked to checkInvite, so it must exist before any click; onDestroy calls
 * its onDestory after the base teardown. Messages from other threads go through
 * showMessageByHandler, so the toast runs on the handler's thread.
 */
package com.seltenor.bargain.user.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bargain.user.presenter.IRegisterPresenter;
import com.seltenor.bargain.user.presenter.RegisterPresenter;
import com.seltenor.bargain.user.view.IRegisterView;
import com.seltenor.bdl.user.activity.LoginActivity;

public class RegisterActivity extends BaseActivity implements IRegisterView {
	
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
	
	@BindString(R.string.register)
	String title;
	
	private IRegisterPresenter presenter;
	
	private final static int TOAST = 0x1000;
	//因在子线程中调用showMessageS（）方法需用Handler发送切换到主线程，否则程序将被停止
	Handler handler = new Handler(){
		// Only messages tagged TOAST are acted on, and their obj is turned into text with
		// toString, so it must be non-null.
		public void handleMessage(Message msg) {
			if (msg.what == TOAST) {
				showMessageS(msg.obj.toString());
			}
		}

	};

	@Override
	public int setContent() {
		return R.layout.activity_register;
	}

	@Override
	public void onCreate() {
		presenter = new RegisterPresenter(this, this);
		presenter.checkInvite();
	}

	@Override
	public void initTitle() {
		mTitleBuilder.setTitleText(title);
	}
	
	@OnClick({
			R.id.tv_register,R.id.tv_getcode,
			R.id.tv_login})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.tv_register:
				// The arguments go in the order mobile, password, invite, confirm, code, which
				// differs from the field order, so keep this sequence aligned with the presenter's
				// parameters.
				presenter.isEmpty(etMobile.getText().toString(), etPassword.getText().toString(),
						etInvite.getText().toString(), etConfirm.getText().toString(), etCode.getText().toString());
				break;
			case R.id.tv_getcode:
				presenter.check(etMobile.getText().toString());
				break;
			case R.id.tv_login:
				toActivity(LoginActivity.class);
				finish_();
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
		// The literal resend text signals that the countdown is over: the button turns blue and
		// clickable again. Any other value is shown as a count with an "s" suffix, so "45" becomes
		// "45s".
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
		Message message = handler.obtainMessage();
		message.what = TOAST;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	public void checkUserSuccess() {
		// Graying out and disabling the button before sending blocks a second code request until
		// setCodeText receives the resend text.
		tvGetcode.setClickable(false);
		tvGetcode.setBackgroundColor(Color.parseColor("#d2d2d2"));
		presenter.sendSMS(etMobile.getText().toString());
	}

	@Override
	public void setInviteOn() {
		// This is the only place in the class that shows the invite row; the checkInvite request
		// made in onCreate is what can lead here.
		llayInvite.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.onDestory();
	}
}
