/*
 * Runs the main screen's red-bag activity and update checks. Each method sends a MainBiz request
 * with an anonymous OnInternetListener and forwards parsed results to IMainView. No request here
 * shows a dialog, because every onShowDialog and onHideDialog is empty. grabRedBag and isCanGrab
 * need a logged-in user and skip the request when MyApplication.user has id -1. getRedBagTime,
 * checkStatus and checkUpdate send no user id.
 */
package com.seltenor.bargain.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bargain.home.biz.IMainBiz;
import com.seltenor.bargain.home.biz.MainBiz;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.user.bean.ActivityStatusBean;
import com.seltenor.bargain.user.bean.CountDownBean;
import com.seltenor.bargain.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.UpdateBean;
import com.seltenor.bargain.user.view.IMainView;

public class MainPresenter implements IMainPresenter {

    private static final String TAG = "MainPresenter";
    private IMainView iView;
    private IMainBiz iBiz;

    public MainPresenter(IMainView iView) {
        this.iView = iView;
        iBiz = new MainBiz();
    }

    @Override
    public void getRedBagTime() {
        iBiz.getRedBagTime(new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            // A failed countdown request is dropped without logging or notifying the view.
            @Override
            public void onInternetFail(String msg) {

            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                Result<CountDownBean> result = Result.fromJson(response,CountDownBean.class);
                if(result.getStatusOne() ){
                    iView.setRedBagTime(result.getData());
                }
            }
        });
    }

    @Override
    public void grabRedBag() {
        int uid = MyApplication.user.getId();
        // Without a logged-in user this only logs and makes no request, and the view is not
        // notified.
        if(uid == -1){
            Log.e(TAG,"uid为空");
        }else{
            iBiz.grabRedBag(uid, new OnInternetListener() {
                @Override
                public void onShowDialog() {

                }

                @Override
                public void onHideDialog() {

                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG,msg);
                    iView.showMessageS("网络不给力");
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    Result<RedBagBean> result = Result.fromJson(response,RedBagBean.class);
                    // A success passes the RedBagBean to the view. Any other status shows the
                    // server's message as a toast.
                    if(result.getStatusOne() ){
                        iView.grabRedBagSuccess(result.getData());
                    }else{
                        iView.showMessageS(result.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void checkStatus() {
        iBiz.checkStatus(new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {

            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                Result<ActivityStatusBean> result = Result.fromJson(response,ActivityStatusBean.class);
                if(result.getStatusOne() ){
                    // Only an activity status of 1 marks the activity as running. Any other value
                    // leaves the view unchanged.
                    int status = result.getData().getActivity_status();
                    if(status == 1){
                        iView.activityIng();
                    }
                }
            }
        });
    }

    @Override
    public void isCanGrab() {
        // 未登录时不请求
        if(MyApplication.user.getId() != -1 ){
            iBiz.isCanGrab(MyApplication.user.getId(), new OnInternetListener() {
                @Override
                public void onShowDialog() {

                }

                @Override
                public void onHideDialog() {

                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG,msg);
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    // The raw Result class is used, because only the status decides the outcome.
                    Result result = new Gson().fromJson(response, Result.class);
                    // A true status lets the user grab. Otherwise the view's checkUpdate is called
                    // instead.
                    if (result.getStatusOne()){
                        iView.canGrabRedbag();
                    }else {
                        iView.checkUpdate();
                    }
                }
            });
        }
    }

    @Override
    public void checkUpdate(String versionId, String versionMini) {
        // The version strings are passed through unchanged, and a failure is only logged.
        iBiz.checkUpdate(versionId, versionMini, new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                Result<UpdateBean> result = Result.fromJson(response,UpdateBean.class);
                if(result.getStatusOne() ){
                    // An update is offered only when both type and is_update equal 1. For example,
                    // type 1 with is_update 0 shows nothing.
                    if(result.getData().getType() == 1){
                        if(result.getData().getIs_update() == 1){
                            iView.update(result.getData());
                        }
                    }
                }
            }
        });
    }

}
