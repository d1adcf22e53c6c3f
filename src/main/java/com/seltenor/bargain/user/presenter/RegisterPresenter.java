/*
 * Drives the registration screen: it validates the form, checks the phone number with the server,
 * verifies the SMS code through SMSSDK and then creates the account. The chain is asynchronous.
 * isEmpty stores the validated mobile, password and invite code in fields, and a successful
 * checkUser calls submitCode. The SMSSDK event handler registered in the constructor then reacts
 * to a completed code submission by calling register with those stored fields. sendSMS requests a
 * code and starts a one-second countdown on a Handler that updates the view's code button, and
 * onDestory stops that countdown and detaches the SMSSDK callbacks.
 */
package com.seltenor.bargain.user.presenter;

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
import com.seltenor.bargain.user.bean.InviteStatusBean;
import com.seltenor.bargain.user.biz.IRegisterBiz;
import com.seltenor.bargain.user.biz.RegisterBiz;
import com.seltenor.bargain.user.view.IRegisterView;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter implements IRegisterPresenter {

    private static final String TAG = "RegisterPresenter";

    /**
     * View that receives every result; the callbacks call it directly, and only the isEmpty
     * validation callbacks check it for null first.
     */
    private IRegisterView iView;

    private IRegisterBiz iBiz;

    /**
     * Set by onDestory; the countdown reads it before reposting itself, so it stops updating a
     * closed screen.
     */
    private boolean isDestory = false;

    /**
     * Filled only after local validation passes and read later by the SMSSDK callback, so
     * registration uses the values from the latest call that passed validation.
     */
    private String mMobile;
    private String mPassword;
    private String mInviteCode;


    public RegisterPresenter(Context context, IRegisterView iView) {
        this.iView = iView;
        iBiz = new RegisterBiz();

        // Registering the SMSSDK callback here means it is in place before sendSMS or submitCode
        // can produce an event.
        initSMS(context);
    }

    /**
     * Seconds left in the resend countdown; shared with runnable and set back to 60 when it
     * reaches zero.
     */
    int count = 60;
    Handler handler = new Handler();
    /**
     * Ticks once per second after sendSMS posts it. Starting from 60, the view shows 59, 58 … 1,
     * and on the tick that reaches 0 it resets count and shows the resend text without reposting
     * itself, which ends the loop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count--;

            if (count == 0) {//重新定义时间
                count = 60;
                iView.setCodeText("重新发送");
            } else {
                // After onDestory the loop stops here without resetting count, so the view is not
                // touched again.
                if (!isDestory) {
                    iView.setCodeText(count + "");
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };


    private void initSMS(Context context) {

        SMSSDK.initSDK(context, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        //注册一个事件回调监听，用于处理验证码发完之后的处理结果
        EventHandler eh = new EventHandler() {
            // event says which SMSSDK request finished and result whether it completed; on failure
            // data holds the error.
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {

                    // A completed code submission is the last check before the account is created,
                    // so it triggers register with the stored form values.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        register(mMobile, mPassword, mInviteCode);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        iView.showMessageByHandler("已发送");
                    }
                } else {

                    ((Throwable) data).printStackTrace();
                    try {

                        // The error message is parsed as JSON carrying a status and a description;
                        // only the description is shown to the user.
                        Throwable throwable = (Throwable) data;

                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("description");
                        int status = object.optInt("status");
                        Log.e(TAG, "SMS错误：" + status + des);

                        // An empty or absent description shows nothing, so only the log records
                        // the failure.
                        if (!TextUtils.isEmpty(des)) {
                            iView.showMessageByHandler(des + "");
                        }

                    } catch (JSONException e) {
                        // A message that is not JSON is only printed; the user sees nothing.
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    public void onDestory() {
        // The tick already posted still runs once, but it no longer reposts itself.
        isDestory = true;
        // Removes every SMSSDK event handler, so no further SMS results reach this presenter or
        // the view.
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Final step of the chain, called from the SMSSDK callback once the code is verified.
     */
    public void register(String mobile, String password, String inviteCode) {

        Log.e(TAG, "注册");
        iBiz.register(mobile, password, inviteCode, new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result result = new Gson().fromJson(response, Result.class);

                if (result != null) {

                    // Status 1 means the account was created; the server message is shown whether
                    // or not registration succeeded.
                    if (result.getStatus() == 1) {//注册成功
                        iView.registerSuccess();
                    }

                    iView.showMessageS(result.getMessage());
                }

            }
        });
    }


    @Override
    public void isEmpty(String mobile, String password, String inviteCode, String confirm, String code) {

        // The invite code is not validated here; it is only stored once the other fields pass.
        iBiz.isEmpty(mobile, password, confirm, code,
                new IRegisterBiz.OnEmptyListener() {
                    @Override
                    public void onMobileError() {
                        if (iView != null) {//做非空判断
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
                    public void onSecondError() {//两次密码不相同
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

                    @Override
                    public void onEmptySuccess() {

                        // Stored for the SMSSDK callback, which has no other access to the form
                        // values.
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

                                    // Status 1 means the number may be used, so the entered code
                                    // goes to SMSSDK and the event handler continues the flow; any
                                    // other status shows the server's message instead.
                                    if (result.getStatus() == 1) {

                                        Log.d(TAG, "号码：" + mMobile);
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

    @Override
    public void sendSMS(String mobile) {
        Log.e("TAG", "发送验证码" + mobile);
        // Requests a code for the number with country code 86; the outcome arrives in the event
        // handler registered in initSMS.
        SMSSDK.getVerificationCode("86", mobile);

        // Starts the countdown from the current count, with the first tick one second later.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void check(String mobile) {
        // Same server check as in isEmpty, but success only informs the view instead of moving on
        // to code verification.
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

                // A failed status shows the server message instead of the success callback.
                if (result.getStatusOne()) {

                    iView.checkUserSuccess();

                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }

    @Override
    public void checkInvite() {

        // Asks the server whether invite codes are enabled.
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
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {

                Log.d(TAG, response);

                // The TypeToken keeps the generic InviteStatusBean type, so Gson builds the data
                // field as that bean.
                Type type = new TypeToken<Result<InviteStatusBean>>() {
                }.getType();
                Result<InviteStatusBean> result = new Gson().fromJson(response,type);

                if (result.getStatusOne()) {

                    // Only the exact value "on" enables the invite field; anything else leaves the
                    // view unchanged.
                    if (result.getData().getInvite_status().equals("on")){
                        iView.setInviteOn();
                    }
                }
            }
        });
    }

    /**
     * Sends the entered code with the same country code as sendSMS; success or failure is reported
     * to the SMSSDK event handler.
     */
    private void submitCode(String mobile, String code) {
        SMSSDK.submitVerificationCode("86", mobile, code);
    }

}
