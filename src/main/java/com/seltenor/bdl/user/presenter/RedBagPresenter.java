/*
 * Drives a red-bag screen: it reads the countdown, activity status, balance, history list and grab
 * eligibility, and performs the grab. Each of these goes through one RedBagBiz call with an
 * anonymous OnInternetListener that reports to IRedBagView. Calls tied to a user read
 * MyApplication.user and return without a request when its id is -1. Background queries leave
 * onShowDialog and onHideDialog empty, so only grabRedBag and a first load of the list show a
 * dialog. Success bodies are parsed into Result, and the view gets data only when getStatusOne is
 * true.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.ActivityStatusBean;
import com.seltenor.bdl.user.bean.CountDownBean;
import com.seltenor.bdl.user.bean.RedBagBalanceBean;
import com.seltenor.bdl.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.RedBagListBean;
import com.seltenor.bdl.user.biz.IRedBagBiz;
import com.seltenor.bdl.user.biz.RedBagBiz;
import com.seltenor.bdl.user.view.IRedBagView;

import java.lang.reflect.Type;
import java.util.List;

public class RedBagPresenter implements IRedBagPresenter {

    private IRedBagView iView;
    private IRedBagBiz iBiz;
    private static final String TAG = "RedBagPresenter";

    public RedBagPresenter(IRedBagView iView) {
        this.iView = iView;
        iBiz = new RedBagBiz();
    }

    @Override
    public void getRedBagTime() {
        // The countdown is fetched with no user id and no dialog. A non-success status shows the
        // server message instead of setting the time.
        iBiz.getRedBagTime(new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<CountDownBean> result = Result.fromJson(response, CountDownBean.class);
                if (result.getStatusOne()) {
                    iView.setRedBagTime(result.getData());
                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }

    @Override
    public void getRedBagBalance() {
        // Without a valid id only a log entry is written, and the view is not told.
        if (MyApplication.user.getId() == -1) {
            Log.e(TAG, "uid为空");
            return;
        }
        iBiz.getRedBagBalance(MyApplication.user.getId(), new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<RedBagBalanceBean> result = Result.fromJson(response, RedBagBalanceBean.class);
                // A non-success status is ignored here, which leaves the shown balance unchanged.
                if (result.getStatusOne()) {
                    iView.setRedBagBalance(result.getData());
                }
            }
        });
    }

    @Override
    public void grabRedBag() {
        if (MyApplication.user.getId() == -1) {
            Log.e(TAG, "uid为空");
            return;
        }
        // Grabbing shows the loading dialog. Success passes the RedBagBean to grabRedBagSuccess,
        // and any other status shows the server message.
        iBiz.grabRedBag(MyApplication.user.getId(), new OnInternetListener() {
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
                Result<RedBagBean> result = Result.fromJson(response, RedBagBean.class);
                if (result.getStatusOne()) {
                    iView.grabRedBagSuccess(result.getData());
                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }

    @Override
    public void getRedBagList(int page, int pageSize, final int isRefresh) {
        if (MyApplication.user.getId() == -1) {
            return;
        }
        iBiz.getRedBagList(MyApplication.user.getId(), page, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // The dialog, refresh and failure callbacks check iView for null before using it.
                if (isRefresh == 0 && iView != null) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                if (isRefresh == 0) {
                    if (iView != null) {
                        iView.hideLoadDialog();
                    }
                } else {
                    if (iView != null) {
                        iView.refreshComplete();
                    }
                }
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                if (iView != null) {
                    iView.internetError();
                }
            }

            @Override
            public void onInternetSuccess(String response) {
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<RedBagListBean>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    Result<List<RedBagListBean>> result = gson.fromJson(response, type);
                    if (result.getStatusOne()) {
                        if (isRefresh != 2) {
                            iView.setRedBagListData(result.getData());
                        } else {
                            iView.loadRedBagListData(result.getData());
                        }
                    } else {
                        iView.showMessageS(result.getMessage());
                    }
                } else {
                    // A body without data is only logged, so the list keeps its current contents
                    // and no empty view is shown.
                    Log.e(TAG, "getRedBagList为空");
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
                Log.e(TAG, "" + msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<ActivityStatusBean> result = Result.fromJson(response, ActivityStatusBean.class);
                // activityIng is called only when the status is a success and activity_status in
                // the data equals 1; any other value leaves the view unchanged.
                if (result.getStatusOne() && result.getData().getActivity_status() == 1) {
                    iView.activityIng();
                }
            }
        });
    }

    @Override
    public void isCanGrab() {
        // The eligibility check runs only for a known user and shows no dialog, and a failure is
        // only logged, never shown.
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
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Gson gson = new Gson();
                // Only the status and message are read: success calls canGrabRedbag, otherwise the
                // server message is shown.
                Result result = gson.fromJson(response, Result.class);
                if (result.getStatusOne()) {
                    iView.canGrabRedbag();
                } else {
                    iView.showMessageS(result.getMessage());
                }

            }
        });

    }
}
