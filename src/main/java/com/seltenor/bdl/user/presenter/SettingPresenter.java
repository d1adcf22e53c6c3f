/*
 * Checks for an app update. The version id and minimum version go through the settings business
 * layer, and the JSON answer is parsed into an UpdateBean with Result.fromJson. Loading state and
 * network errors are mirrored on ISettingView.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.UpdateBean;
import com.seltenor.bdl.user.biz.ISettingBiz;
import com.seltenor.bdl.user.biz.SettingBiz;
import com.seltenor.bdl.user.view.ISettingView;

public class SettingPresenter implements ISettingPresenter{
    private static final String TAG = "SettingPresenter";
    private ISettingView iView;
    private ISettingBiz iBiz;
    public SettingPresenter(ISettingView iView) {
        this.iView = iView;
        iBiz = new SettingBiz();
    }

    @Override
    public void checkUpdate(String versionId, String versionMini) {
        iBiz.checkUpdate(versionId, versionMini, new OnInternetListener() {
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
                // Result.fromJson takes the bean class directly, so no TypeToken is needed for
                // this generic result.
                Result<UpdateBean> result = Result.fromJson(response, UpdateBean.class);
                if (result.getStatusOne()) {
                    // Only a status-one response with type 1 is acted on. is_update 1 passes the
                    // bean to the view to offer the update, and any other value shows the
                    // already-latest message. Other types are ignored silently.
                    if (result.getData().getType() == 1) {
                        if (result.getData().getIs_update() == 1) {
                            iView.isUpdate(result.getData());
                        } else {
                            iView.showMessageS("当前已是最新版本");
                        }
                    }
                }
            }
        });
    }
}
