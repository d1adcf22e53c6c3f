/*
 * Passes a feedback submission to OpinionBiz, which reports phone or content problems and dialog
 * timing through a listener that this presenter maps onto the view. A successful Result finishes
 * the screen, and for every parsed response the server's message is shown afterwards.
 */
package com.seltenor.bargain.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bargain.user.biz.IOpinionBiz;
import com.seltenor.bargain.user.biz.OpinionBiz;
import com.seltenor.bargain.user.view.IOpinoinView;

public class PinionPresenter implements IOpinionPresenter {

    private static final String TAG = "PinionPresenter";

    private IOpinoinView iView;
    private IOpinionBiz iBiz;

    public PinionPresenter(IOpinoinView iView) {
        this.iView = iView;
        iBiz = new OpinionBiz();
    }

    @Override
    public void addPinion(String phone, String content, int type) {
        // Inputs go through unchanged. Any checking of phone and content happens in OpinionBiz,
        // which signals it through onPhoneError and onContentError.
        iBiz.addOpinion(phone, content, type, new IOpinionBiz.OnAddOpinionListener() {
            @Override
            public void onPhoneError() {
                iView.onPhoneError();
            }

            @Override
            public void onContentError() {
                iView.onContentError();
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
                Log.e(TAG, msg);
                // The exception text is only logged, and the view gets the generic internetError.
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result result = new Gson().fromJson(response, Result.class);
                // finish_ runs before the message is shown, and the message is shown whether or
                // not the status is successful.
                if (result.getStatusOne()) {
                    iView.finish_();
                }
                iView.showMessageS(result.getMessage());
            }
        });
    }
}
