/*
 * Runs the password-reset form. The submit tap passes mobile, password, confirm and code to
 * presenter.resetPassword, and the code tap requests an SMS for the entered mobile. Results come
 * back through the IResetView callbacks, which mark field errors, update the countdown label, post
 * toasts through the handler, or close the screen on resetSuccess. Unlike registration there is no
 * separate user check before sending; the only test, for an empty mobile, is done here.
 */
package com.seltenor.bargain.user.activity;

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

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.presenter.IResetPresenter;
import com.seltenor.bdl.user.presenter.ResetPresenter;
import com.seltenor.bdl.user.view.IResetView;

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

	/**
	 * This is the tag that handleMessage checks; a message with any other what value is ignored.
	 */
	private final static int TOAST = 0x1000;
	// 因在子线程中调用showMessageS（）方法需用Handler发送切换到主线程，否则程序将被停止
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == TOAST) {
				showMessageS(msg.obj.toString());
			}
		}

	};

	private IResetPresenter presenter;

	@Override
	public int setContent() {
		return R.layout.activity_reset;
	}

	@Override
	public void onCreate() {
		presenter = new ResetPresenter(this, this);
	}
	
	@Override
	public void initTitle() {
		mTitleBuilder.setTitleText(title);
	}

	@OnClick({ R.id.tv_getcode, R.id.tv_submit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_submit:
			presenter.resetPassword(etMobile.getText().toString(),
					etPassword.getText().toString(),
					etConfirm.getText().toString(), etCode.getText().toString());
			break;
		case R.id.tv_getcode:
			// TextUtils.isEmpty rejects only a zero-length entry, so a mobile made of spaces still
			// disables the button and is sent. An empty one shows the mobile error and leaves the
			// button active.
			if (!TextUtils.isEmpty(etMobile.getText().toString())) {
				tvGetcode.setClickable(false);
				tvGetcode.setBackgroundColor(Color.parseColor("#d2d2d2"));
				presenter.sendSMS(etMobile.getText().toString());
			} else {
				setMobileError();
			}
			break;
		}
	}

	@Override
	public void resetSuccess() {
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
		if (sms.equals("重新发送")) {
			// The null checks let countdown updates arrive after tvGetcode has been cleared; in
			// that case the call changes nothing.
			if (tvGetcode != null) {
				tvGetcode.setText("重新发送");
				tvGetcode.setBackgroundColor(Color.parseColor("#4ebbff"));
				tvGetcode.setClickable(true);
			}
		} else {
			if (tvGetcode != null) {
				tvGetcode.setText(sms + "s");
			}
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
	protected void onDestroy() {
		super.onDestroy();
		presenter.onDestory();
	}
}
