/*
 * Changes the password through ModifyBiz from the old, new and confirmed values. The biz reports
 * an error for each of the three fields. It can also call onSecondError, which shows a fixed
 * message rather than marking a field. After the dialog callbacks, the biz ends with a network
 * failure or a response parsed as a Result. Status 1 calls modifySuccess, and the server message
 * is shown for any non-null result. There is no onDestory here, so this class never clears the
 * view.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.user.biz.IModifyBiz;
import com.seltenor.bdl.user.biz.ModifyBiz;
import com.seltenor.bdl.user.view.IModifyView;

public class ModifyPresenter implements IModifyPresenter{

    private IModifyView iView;
    private IModifyBiz iBiz;

    private String TAG = "ModifyPresenter";

    public ModifyPresenter(IModifyView iView) {
        this.iView = iView;
        iBiz = new ModifyBiz();
    }

    @Override
    public void modify(String oldp, String newp, String confirm) {
        iBiz.modify(oldp, newp, confirm, new IModifyBiz.ModifyFiniedListener() {
            @Override
            public void onOldError() {
                if (iView != null)
                    iView.oldpassError();
            }

            @Override
            public void onNewError() {
                if (iView != null)
                    iView.newpassError();
            }

            @Override
            public void onConfirmError() {
                if (iView != null)
                    iView.confirmError();
            }

            @Override
            public void onSecondError() {
                if (iView != null)
                    iView.showMessageS("输入的两次密码不相同");
            }

            @Override
            public void onShowDialog() {
                if (iView != null)
                    iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                if (iView != null)
                    iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                if (iView != null)
                    iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // A null result, which Gson gives for an empty response, leaves the view
                // unchanged.
                Result result = new Gson().fromJson(response, Result.class);
                if (result != null){
                    if (result.getStatus() == 1)
                        iView.modifySuccess();
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }
}
