/*
 * Drives password reset. sendSMS asks SMSSDK to text a code and runs a one-second countdown on the
 * send button. resetPassword hands every field, including the typed code, to the business layer,
 * which both validates them and makes the server request. This class never submits the code to
 * SMSSDK, and a completed submit event is ignored, so the SMS handler only reports sent codes and
 * SDK errors. onDestory unregisters the SMS handlers and removes the pending countdown tick.
 */
package com.seltenor.bdl.user.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.user.biz.IResetBiz;
import com.seltenor.bdl.user.biz.ResetBiz;
import com.seltenor.bdl.user.view.IResetView;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPresenter implements IResetPresenter {
    private static final String TAG = "ResetPresenter";
    private IResetView iView;
    private IResetBiz iBiz;

    public ResetPresenter(Context context, IResetView iView) {
        this.iView = iView;
        iBiz = new ResetBiz();
        initSMS(context);
    }

    private void initSMS(Context context) {
        SMSSDK.initSDK(context, "YOUR_SMS_APP_KEY", "YOUR_SMS_APP_SECRET");
        EventHandler eh = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {

                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 短信SDK操作成功
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码提交成功，无需处理
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //发送成功后
                        iView.showMessageByHandler("已发送");

                    }
                } else {
                    //错误返回处理
                    try {
                        ((Throwable) data).printStackTrace();
                        Throwable throwable = (Throwable) data;

                        JSONObject object = new JSONObject(throwable.getMessage());
                        // Reads the "detail" field of the error JSON, whereas RegisterPresenter
                        // reads "description". A missing or empty detail shows nothing, and a
                        // message that is not JSON is only printed.
                        String des = object.optString("detail");//错误描述
                        int status = object.optInt("status");//错误代码
                        Log.i(TAG, "SMS错误：" + status + "" + des);
                        if (!TextUtils.isEmpty(des)) {
                            iView.showMessageByHandler("" + des);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }


    @Override
    public void onDestory() {
        SMSSDK.unregisterAllEventHandler();
        // Removing the queued runnable is what stops the countdown here, because the tick itself
        // does not check for destruction.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void resetPassword(String mobile, String password, String confirm, String code) {
        // One listener receives both the validation errors and the network callbacks. On a
        // response, status one calls resetSuccess, and the server message is shown either way.
        iBiz.resetPassword(mobile, password, confirm, code, new IResetBiz.OnEmptyListener() {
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
                Result result = new Gson().fromJson(response, Result.class);
                if (result.getStatusOne())
                    iView.resetSuccess();
                iView.showMessageS(result.getMessage());
            }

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
        });
    }

    @Override
    public void sendSMS(String mobile) {
        SMSSDK.getVerificationCode("86", mobile);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Same countdown as registration. The tick one second after sendSMS shows 59, and the 60th
     * tick shows the resend text and resets count to 60.
     */
    int count = 60;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count == 0) {
                count = 60;
                iView.setCodeText("重新发送");
            } else {
                if (iView != null) {
                    iView.setCodeText("" + count);
                }
                // Reposting happens even when iView is null, so only the removeCallbacks in
                // onDestory ends the chain before it reaches zero.
                handler.postDelayed(this, 1000);
            }
        }
    };
}
