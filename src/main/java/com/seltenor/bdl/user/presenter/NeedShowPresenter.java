/*
 * Forwards a new show, made of its files and text, to NeedShowBiz and maps each listener callback
 * to one INeedShowView call.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.user.biz.INeedShowBiz;
import com.seltenor.bdl.user.biz.NeedShowBiz;
import com.seltenor.bdl.user.view.INeedShowView;

import java.util.List;

public class NeedShowPresenter implements INeedShowPresenter {
    private INeedShowBiz iBiz;
    private INeedShowView iView;
    private static String TAG = "NeedShowPresenter";

    public NeedShowPresenter(INeedShowView iView) {
        this.iView = iView;
        iBiz = new NeedShowBiz();
    }

    /**
     * uriList holds the files sent with the content for goodsId. File and content errors are
     * passed to the view unchanged.
     */
    @Override
    public void addShow(List<String> uriList, String content, int goodsId) {
        // Validation results arrive as onFileError and onContentError, apart from the dialog and
        // network callbacks that follow.
        iBiz.addShow(uriList, content, goodsId, new INeedShowBiz.OnAddShowFinishedListener() {
            @Override
            public void onFileError() {
                iView.fileError();
            }

            @Override
            public void onContentError() {
                iView.contentError();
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
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Gson gson = new Gson();
                // The body is read as a raw Result, so only its status and message are used and
                // any data field is ignored.
                Result result = gson.fromJson(response, Result.class);
                // Gson returns null for an empty body, and then nothing is shown.
                if (result == null) return;
                // Status 1 marks success. The server message is shown for every parsed response,
                // so a success calls addshowSuccess followed by that message, while a failure
                // shows only the message.
                if (result.getStatus() == 1) {
                    iView.addshowSuccess();
                }
                iView.showMessageS(result.getMessage());
            }
        });
    }
}
