/*
 * Asks the server whether a newer app version exists and turns the answer into view calls.
 * checkUpdate sends the current version values through SettingBiz and shows a loading dialog while
 * the request runs. On a successful response it either offers the update or tells the user the app
 * is already up to date.
 */
package com.seltenor.bargain.user.presenter;

import android.util.Log;

import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.UpdateBean;
import com.seltenor.bargain.user.biz.ISettingBiz;
import com.seltenor.bargain.user.biz.SettingBiz;
import com.seltenor.bargain.user.view.ISettingView;

public class SettingPresenter implements ISettingPresenter{

    private static final String TAG = "SettingPresenter";

    private ISettingView iView;

    private ISettingBiz iBiz;

    public SettingPresenter(ISettingView iView){
        this.iView = iView;
        iBiz = new SettingBiz();
    }

    @Override
    public void checkUpdate(String versionId,String versionMini) {
        iBiz.checkUpdate(versionId,versionMini, new OnInternetListener() {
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

                Result<UpdateBean> result = Result.fromJson(response,UpdateBean.class);

                if (result.getStatusOne()){

                    // Only type 1 responses are acted on; other types end silently. When is_update
                    // is 1 the whole UpdateBean goes to the view, and any other value shows the
                    // already-latest message.
                    if (result.getData().getType()==1){

                        if (result.getData().getIs_update()==1){
                            iView.isUpdate(result.getData());
                        }else {
                            iView.showMessageS("当前已是最新版本");
                        }

                    }
                }

            }
        });
    }
}
