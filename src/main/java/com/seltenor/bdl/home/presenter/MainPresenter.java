/*
 * Runs the main screen's background requests: red-bag countdown, grabbing a red bag, activity
 * status, grab eligibility, app update and the cart list. Each public method calls one MainBiz
 * method with an anonymous listener, parses the reply into a Result of the matching bean, and
 * calls the view only when the status is one. Methods that need the user read MyApplication.user
 * and send nothing when its id is -1. Every listener here leaves the dialog callbacks empty, and
 * all but grabRedBag ignore failures. These requests therefore run without a loading dialog and
 * mostly fail silently.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.biz.IMainBiz;
import com.seltenor.bdl.home.biz.MainBiz;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.user.bean.ActivityStatusBean;
import com.seltenor.bdl.user.bean.CountDownBean;
import com.seltenor.bdl.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.UpdateBean;
import com.seltenor.bdl.user.view.IMainView;

import java.lang.reflect.Type;
import java.util.List;

public class MainPresenter implements IMainPresenter {
    private static final String TAG = "MainPresenter";

    private IMainView iView;

    private IMainBiz iBiz;

    /**
     * The view is held directly, and the biz is created per presenter.
     */
    public MainPresenter(IMainView iView) {
        this.iView = iView;
        iBiz = new MainBiz();
    }

    /**
     * Fetches the red-bag countdown; a failed request or a status other than one leaves the view
     * unchanged.
     */
    @Override
    public void getRedBagTime() {
        iBiz.getRedBagTime(new OnInternetListener() {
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
                Log.d(TAG, response);
                Result<CountDownBean> result = Result.fromJson(response, CountDownBean.class);
                if (result.getStatusOne()) {
                    iView.setRedBagTime(result.getData());
                }
            }
        });
    }

    @Override
    public void grabRedBag() {
        // An id of -1 stops the grab before any request is sent, leaving only a log entry and
        // showing the user nothing.
        if (MyApplication.user.getId() == -1) {
            Log.e(TAG, "uid为空");
            return;
        }
        iBiz.grabRedBag(MyApplication.user.getId(), new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            // This is the only listener in this class that reports a failed request to the user,
            // with a short message.
            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, msg);
                iView.showMessageS("网络不给力");
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<RedBagBean> result = Result.fromJson(response, RedBagBean.class);
                // On status one the view receives the RedBagBean; any other status shows the
                // server's message text.
                if (result.getStatusOne()) {
                    iView.grabRedBagSuccess(result.getData());
                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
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
                Log.d(TAG, response);
                Result<ActivityStatusBean> result = Result.fromJson(response, ActivityStatusBean.class);
                if (result.getStatusOne()) {
                    // Only activity_status 1 triggers activityIng; any other value, for example 0,
                    // changes nothing on screen.
                    if (result.getData().getActivity_status() == 1) {
                        iView.activityIng();
                    }
                }
            }
        });
    }

    @Override
    public void isCanGrab() {
        // Returns silently for id -1, so neither canGrabRedbag nor the view's checkUpdate runs for
        // such a user.
        if (MyApplication.user.getId() == -1) {
            return;
        }
        iBiz.isCanGrab(MyApplication.user.getId(), new OnInternetListener() {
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
                Log.d(TAG, response);
                // Parsed as a raw Result because only the status is read here; the data is never
                // used.
                Result result = new Gson().fromJson(response, Result.class);
                // Status one lets the user grab; any other status calls the view's checkUpdate
                // instead, so exactly one of the two view methods runs per successful reply.
                if (result.getStatusOne()) {
                    iView.canGrabRedbag();
                } else {
                    iView.checkUpdate();
                }
            }
        });
    }

    @Override
    public void checkUpdate(String versionId, String versionMini) {
        iBiz.checkUpdate(versionId, versionMini, new OnInternetListener() {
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
                Log.d(TAG, response);
                Result<UpdateBean> result = Result.fromJson(response, UpdateBean.class);
                if (result.getStatusOne()) {
                    // Both flags must equal 1 for the prompt. For example, type 1 with is_update
                    // 0, or type 2 with is_update 1, shows nothing.
                    if (result.getData().getType() == 1 && result.getData().getIs_update() == 1) {
                        iView.update(result.getData());
                    }
                }
            }
        });
    }

    /**
     * Requires a user id other than -1. The cart list is parsed only when Result.hasData returns
     * true, and both a null parse result and a null view are skipped.
     */
    @Override
    public void getCartList() {
        if (MyApplication.user.getId() == -1) {
            Log.e(TAG, "未登录");
            return;
        }
        iBiz.getCartList(MyApplication.user.getId(), new OnInternetListener() {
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
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<CartBean>>>() {
                    }.getType();
                    Result<List<CartBean>> result = new Gson().fromJson(response, type);
                    if (result != null && result.getStatusOne() && iView != null) {
                        // The view receives the whole cart list rather than a count.
                        iView.setShopNumber(result.getData());
                    }
                }
            }
        });
    }
}
