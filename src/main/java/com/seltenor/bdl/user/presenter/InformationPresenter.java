/*
 * Updates the user's avatar and sex through InformationBiz and reports the outcome to the profile
 * view. Each method hands a listener to the biz, which shows and hides a loading dialog and then
 * ends with a network failure or a response string. The avatar response is parsed with its
 * UserBean data so that the new avatar value can go to the view. The sex response needs only
 * status and message, so the requested sex is passed back instead. Once onDestory has dropped the
 * view, the dialog-hide, failure and success callbacks skip it.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.UserBean;
import com.seltenor.bdl.user.biz.IInformationBiz;
import com.seltenor.bdl.user.biz.InformationBiz;
import com.seltenor.bdl.user.view.IInformationView;

import java.lang.reflect.Type;

public class InformationPresenter implements IInformationPresenter{

    private IInformationView iView;
    private IInformationBiz iBiz;

    private String TAG = "InformationPresenter";

    public InformationPresenter(IInformationView iView) {
        this.iView = iView;
        iBiz = new InformationBiz();
    }

    @Override
    public void onDestory() {
        iView = null;
    }

    @Override
    public void updateAvatar(String path) {
        iBiz.updateAvatar(path, new IInformationBiz.onUpdateFinishedListener() {
            @Override
            public void onPathError() {
                iView.showMessageS("图片获取失败");
            }

            @Override
            public void onShowDialog() {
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
                Log.e(TAG, response);
                if (iView == null) return;
                // The typed Result<UserBean> makes getData return a UserBean, whose avatar is read
                // on status 1.
                Type type = new TypeToken<Result<UserBean>>(){}.getType();
                Result<UserBean> result = new Gson().fromJson(response, type);
                if (result.getStatus() == 1)
                    iView.updateAvatarSuccess(result.getData().getAvatar());
                iView.showMessageS(result.getMessage());
            }
        });
    }

    @Override
    public void updateSex(final int sex) {
        iBiz.updateSexInfo(sex, new OnInternetListener() {
            @Override
            public void onShowDialog() {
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
                if (iView == null) return;
                // The raw Result type is enough here because only the status and the message are
                // read.
                Result result = new Gson().fromJson(response, Result.class);
                if (result.getStatus() == 1)
                    iView.updateSexSuccess(sex);
                iView.showMessageS(result.getMessage());
            }
        });
    }
}
