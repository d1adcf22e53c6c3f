/*
 * Loads the current user's share data. When the global user id is not -1, the invite code is
 * requested from the share business layer and the parsed ShareBean is handed to the view. With id
 * -1 no request is sent and the view is not told anything.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.ShareBean;
import com.seltenor.bdl.user.biz.IShareBiz;
import com.seltenor.bdl.user.biz.ShareBiz;
import com.seltenor.bdl.user.view.IShareView;

import java.lang.reflect.Type;

public class SharePresenter implements ISharePresenter{
    private static final String TAG = "SharePresenter";
    private IShareView iView;
    private IShareBiz iBiz;
    public SharePresenter(IShareView iView) {
        this.iView = iView;
        iBiz = new ShareBiz();
    }

    @Override
    public void getInviteCode() {
        // -1 is the id that WinPresenter treats as "not logged in". Here it only skips the
        // request, without any message.
        if (MyApplication.user.getId() != -1) {
            iBiz.getInviteCode(MyApplication.user.getId(), new OnInternetListener() {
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
                    // The anonymous TypeToken subclass keeps the Result<ShareBean> generic type,
                    // so Gson fills data as a ShareBean.
                    Type type = new TypeToken<Result<ShareBean>>() {

                    }.getType();
                    Result<ShareBean> result = new Gson().fromJson(response, type);
                    // A status other than one leaves the view untouched and no message is shown.
                    if (result.getStatusOne()) {
                        iView.setViewData(result.getData());
                    }
                }
            });
        }
    }
}
