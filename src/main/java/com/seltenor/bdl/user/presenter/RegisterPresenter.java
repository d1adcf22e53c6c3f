/*
 * Drives phone-number registration. The form is validated through the business layer, the server
 * is asked whether the number can register, and the typed code is then submitted to SMSSDK. The
 * register request is sent only when SMSSDK reports the code accepted. That result arrives in the
 * SDK event handler rather than as a return value, so the validated mobile, password and invite
 * code are kept in fields between isEmpty and register. sendSMS also starts a one-second countdown
 * on a Handler that updates the view's code button.
 */
package com.seltenor.bdl.user.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.InviteStatusBean;
import com.seltenor.bdl.user.biz.IRegisterBiz;
import com.seltenor.bdl.user.biz.RegisterBiz;
import com.seltenor.bdl.user.view.IRegisterView;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter implements IRegisterPresenter {
    private static final String TAG = "RegisterPresenter";
    private IRegisterView iView;
    private IRegisterBiz iBiz;
    /**
     * Set by onDestory. The countdown runnable reads it, so after destruction ticks stop updating
     * the view and stop reposting themselves.
     */
    private boolean isDestory = false;
    /**
     * These three fields are filled only on the validation success path of isEmpty and read by the
     * SMS event handler when code submission completes. Until isEmpty succeeds they are null.
     */
    private String mMobile;
    private String mPassword;
    private String mInviteCode;

    /**
     * The SMS handler is registered during construction, so every presenter instance adds its own
     * handler until onDestory unregisters them.
     */
    public RegisterPresenter(Context context, IRegisterView iView) {
        this.iView = iView;
        iBiz = new RegisterBiz();
        initSMS(context);
    }

    private void initSMS(Context context) {
        // The SDK is initialized with the app key and secret before the event handler is
        // registered or any code is requested.
        SMSSDK.initSDK(context, "YOUR_SMS_APP_KEY", "YOUR_SMS_APP_SECRET");
        EventHandler eh = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {

                // A completed submit event means the typed code matched, and that is the only
                // trigger for the actual register request. A completed get event only confirms
                // that the code was sent.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 短信SDK操作成功
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码校验通过后注册
                        register(mMobile, mPassword, mInviteCode);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //发送成功后
                        iView.showMessageByHandler("已发送");

                    }
                } else {
                    //错误返回处理
                    try {
                        ((Throwable) data).printStackTrace();
                        // On failure the SDK hands back a Throwable whose message is parsed as
                        // JSON. A message that is not valid JSON ends in the catch block and is
                        // only printed, so the user sees nothing.
                        Throwable throwable = (Throwable) data;

                        JSONObject object = new JSONObject(throwable.getMessage());
                        // optString and optInt return defaults (empty string, 0) instead of
                        // throwing when a key is absent. So only a non-empty description decides
                        // whether a message reaches the view.
                        String des = object.optString("description");//错误描述
                        int status = object.optInt("status");//错误代码
                        Log.e(TAG, "SMS错误：" + status + des);
                        if (!TextUtils.isEmpty(des)) {
                            iView.showMessageByHandler("" + des);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The handler stays registered with the SDK until onDestory calls
        // unregisterAllEventHandler.
        SMSSDK.registerEventHandler(eh);
    }


    @Override
    public void onDestory() {
        // Queued ticks are not removed here. The next tick still runs once, but it sees the flag
        // and does not repost.
        isDestory = true;
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Sends the final registration. In this class it is called by the SMS event handler with the
     * stored field values once the code has been verified.
     */
    public void register(String mobile, String password, String inviteCode) {
        Log.e(TAG, "注册");
        iBiz.register(mobile, password, inviteCode, new OnInternetListener() {
            // No loading dialog is shown for this request, but hiding still calls hideLoadDialog.
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // Gson returns null for an empty response, and then nothing is shown. Status 1
                // means success and calls registerSuccess. The server message is shown whether
                // registration succeeded or not.
                Result result = new Gson().fromJson(response, Result.class);
                if (result != null) {
                    if (result.getStatus() == 1)
                        iView.registerSuccess();
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }

    /**
     * Validation entry point. Mobile, password, confirmation and code go to the business check.
     * inviteCode is not checked and is only stored once validation passes.
     */
    @Override
    public void isEmpty(final String mobile, final String password, final String inviteCode, String confirm, final String code) {
        iBiz.isEmpty(mobile, password, confirm, code, new IRegisterBiz.OnEmptyListener() {
            @Override
            public void onMobileError() {
                if (iView != null) {
                    iView.setMobileError();
                }
            }

            @Override
            public void onPasswordError() {
                if (iView != null) {
                    iView.setPasswordError();
                }
            }

            @Override
            public void onConfirmpassError() {
                if (iView != null) {
                    iView.setConfirmError();
                }
            }

            @Override
            public void onCodeError() {
                if (iView != null) {
                    iView.setCodeError();
                }
            }

            @Override
            public void onSecondError() {
                if (iView != null) {
                    iView.showMessageS("两次密码不相同");
                }
            }

            @Override
            public void onPasswordLengthError() {
                if (iView != null) {
                    iView.showMessageS("密码最少6位");
                }
            }

            // Inputs are stored only after validation passes. The server is then asked whether the
            // mobile can register: status 1 moves on to SMS code submission, and any other status
            // shows the server message.
            @Override
            public void onEmptySuccess() {
                mMobile = mobile;
                mPassword = password;
                mInviteCode = inviteCode;
                iBiz.checkUser(mMobile, new IRegisterBiz.onCheckUserFinshedListener() {
                    @Override
                    public void onMobileError() {
                        iView.setMobileError();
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
                        iView.internetError();
                    }

                    @Override
                    public void onInternetSuccess(String response) {
                        Result result = new Gson().fromJson(response, Result.class);
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                Log.d(TAG, "号码：" + mMobile);
                                // Submits the typed code to SMSSDK. The outcome arrives in
                                // afterEvent, which calls register on success or shows the SDK
                                // error description.
                                submitCode(mobile, code);
                            } else {
                                iView.showMessageS(result.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests an SMS code and starts the button countdown. The first tick runs one second later.
     */
    @Override
    public void sendSMS(String mobile) {
        Log.e("TAG", "发送验证码" + mobile);
        SMSSDK.getVerificationCode("86", mobile);
        // There is no guard against a second call while a countdown is running, so each call posts
        // another runnable chain onto the same count.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void check(String mobile) {
        iBiz.checkUser(mobile, new IRegisterBiz.onCheckUserFinshedListener() {
            @Override
            public void onMobileError() {
                iView.setMobileError();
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
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Result result = new Gson().fromJson(response, Result.class);
                // A status of one reports checkUserSuccess. Any other status shows the server
                // message.
                if (result.getStatusOne()) {
                    iView.checkUserSuccess();
                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server whether invite codes are enabled and switches the view's invite input on if
     * so.
     */
    @Override
    public void checkInvite() {
        iBiz.checkInvite(new OnInternetListener() {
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
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // The TypeToken keeps the generic parameter, so Gson builds an InviteStatusBean
                // for the data field instead of a generic map.
                Type type = new TypeToken<Result<InviteStatusBean>>() {
                }.getType();
                Result<InviteStatusBean> result = new Gson().fromJson(response, type);
                if (result.getStatusOne()) {
                    // Only the exact string "on" enables invites. Any other value, or a status
                    // other than one, leaves the view unchanged.
                    if (result.getData().getInvite_status().equals("on")) {
                        iView.setInviteOn();
                    }
                }
            }
        });
    }

    /**
     * Uses the same fixed zone string as sendSMS.
     */
    private void submitCode(String mobile, String code) {
        SMSSDK.submitVerificationCode("86", mobile, code);
    }

    /**
     * Seconds left on the countdown. It starts at 60 and is reset to 60 when it reaches zero, so a
     * later sendSMS starts a full run.
     */
    int count = 60;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the presenter.
     */
    Handler handler = new Handler();
    /**
     * Each tick decrements first. The first run shows 59, and the 60th tick, about 60 seconds
     * after sendSMS, reaches 0. That tick shows the resend text and ends the chain without
     * reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count == 0) {
                count = 60;
                iView.setCodeText("重新发送");
            } else {
                if (!isDestory) {
                    iView.setCodeText("" + count);
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };
}
