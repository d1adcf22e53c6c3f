/*
 * Sends feedback made of a phone, content and type through OpinionBiz and maps each callback onto
 * IOpinoinView.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.user.biz.IOpinionBiz;
import com.seltenor.bdl.user.biz.OpinionBiz;
import com.seltenor.bdl.user.view.IOpinoinView;

public class PinionPresenter implements IOpinionPresenter {

    private IOpinionBiz iBiz;
    private IOpinoinView iView;
    private static final String TAG = "PinionPresenter";

    public PinionPresenter(IOpinoinView iView) {
        this.iView = iView;
        iBiz = new OpinionBiz();
    }

    @Override
    public void addPinion(String phone, String content, int type) {
        // Problems with the phone or the content come back as onPhoneError and onContentError. The
        // dialog and network callbacks drive the loading dialog and internetError.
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
                Log.e(TAG, "" + msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Gson gson = new Gson();
                // Only the status and message of the raw Result are read. When getStatusOne is
                // true the view is closed with finish_. The server message is shown in both cases,
                // after finish_ on success.
                Result result = gson.fromJson(response, Result.class);
                if (result.getStatusOne()) {
                    iView.finish_();
                }
                iView.showMessageS(result.getMessage());
            }
        });
    }
}
