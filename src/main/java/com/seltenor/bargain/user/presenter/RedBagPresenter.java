/*
 * Drives the red bag screen by calling RedBagBiz and turning each response into a view callback.
 * Every method passes an anonymous OnInternetListener. Most responses are parsed into a typed bean
 * and split on getStatusOne into a data callback or a message. Calls that need the user read the
 * id from MyApplication.user and return without a request when it is -1; the countdown and
 * activity status checks need no id. Only grabRedBag and the list load with isRefresh 0 show a
 * loading dialog, and the other requests run with empty dialog callbacks.
 */
package com.seltenor.bargain.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.user.bean.ActivityStatusBean;
import com.seltenor.bargain.user.bean.CountDownBean;
import com.seltenor.bargain.user.bean.RedBagBalanceBean;
import com.seltenor.bargain.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.RedBagListBean;
import com.seltenor.bargain.user.biz.IRedBagBiz;
import com.seltenor.bargain.user.biz.RedBagBiz;
import com.seltenor.bargain.user.view.IRedBagView;

import java.lang.reflect.Type;
import java.util.List;

public class RedBagPresenter implements IRedBagPresenter {

    private static final String TAG = "RedBagPresenter";

    private IRedBagView iView;
    private IRedBagBiz iBiz;

    public RedBagPresenter(IRedBagView iView) {
        this.iView = iView;
        iBiz = new RedBagBiz();
    }

    @Override
    public void getRedBagTime() {
        // No uid is sent and the dialog callbacks are empty, so the countdown loads without any
        // loading indicator.
        iBiz.getRedBagTime(new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {
                // String.valueOf turns a null message into the text "null" before it is logged.
                Log.e(TAG, String.valueOf(msg));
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
        // Without a user id nothing is requested and the view is not told; the early return is
        // only logged.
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
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<RedBagBalanceBean> result = Result.fromJson(response, RedBagBalanceBean.class);
                // A failed status is ignored, so the view receives neither data nor a message.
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
        // Unlike the countdown and balance requests, a grab shows and hides the load dialog while
        // it runs.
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
                Log.e(TAG, msg);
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

    /**
     * isRefresh picks the mode. With 0 the load dialog is used; any other value skips the dialog
     * and ends with refreshComplete. With 2 the data goes to loadRedBagListData instead of
     * setRedBagListData. For example, isRefresh 1 shows no dialog, calls refreshComplete when done
     * and passes the list to setRedBagListData. pageIndex and pageSize go to RedBagBiz unchanged.
     */
    @Override
    public void getRedBagList(int pageIndex, final int pageSize, final int isRefresh) {
        if (MyApplication.user.getId() == -1) {
            // With no id there is no request and no callback, so a refresh started by the view
            // never receives refreshComplete.
            return;
        }
        iBiz.getRedBagList(MyApplication.user.getId(), pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (isRefresh == 0) {
                    if (iView != null) {
                        iView.showLoadDialog();
                    }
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
                        // refreshComplete is called for every non-zero mode, including 2.
                        iView.refreshComplete();
                    }
                }

            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, msg);
                if (iView != null) {
                    iView.internetError();
                }
            }

            @Override
            public void onInternetSuccess(String response) {
                // The body is parsed only when Result.hasData(response) returns true. Otherwise
                // the response is only logged and the view gets no data callback.
                if (Result.hasData(response)) {
                    // TypeToken keeps the full generic type, so Gson builds the data field as a
                    // List of RedBagListBean objects rather than untyped maps.
                    Type type = new TypeToken<Result<List<RedBagListBean>>>() {
                    }.getType();
                    Result<List<RedBagListBean>> result = new Gson().fromJson(response, type);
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
                    Log.e(TAG, "getRedBagList为空");
                }
            }
        });
    }

    @Override
    public void checkStatus() {
        // Runs without a user id and with empty dialog callbacks.
        iBiz.checkStatus(new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<ActivityStatusBean> result = Result.fromJson(response, ActivityStatusBean.class);
                if (result.getStatusOne()) {
                    // Only activity_status 1 triggers activityIng; any other value, or a failed
                    // status, leaves the view untouched. A successful status needs non-null data
                    // for this read.
                    if (result.getData().getActivity_status() == 1) {
                        iView.activityIng();
                    }
                }
            }
        });
    }

    @Override
    public void isCanGrab() {
        // Returns silently without a user id, with no log and no view call.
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
                // A network failure is only logged here, and unlike the other requests the view
                // gets no internetError.
                Log.e(TAG, msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                // A raw Result is enough because only the status and message are read; a failed
                // status shows the server's message.
                Result result = new Gson().fromJson(response, Result.class);
                if (result.getStatusOne()) {
                    iView.canGrabRedbag();
                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }


}
