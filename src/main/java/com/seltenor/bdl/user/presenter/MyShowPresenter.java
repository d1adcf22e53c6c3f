/*
 * Presents the signed-in user's list of shows and the codes for one item, turning callbacks from
 * MyShowBiz into calls on IMyShowView. Each public method first checks the id of
 * MyApplication.user and stops with a re-login message when it is -1. Otherwise it hands the
 * request to the biz with an anonymous OnInternetListener. That listener toggles dialogs around
 * the request, reports failures through internetError, and on success parses the JSON body with
 * Gson into Result before passing its data to the view.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.MyShowBean;
import com.seltenor.bdl.user.biz.IMyShowBiz;
import com.seltenor.bdl.user.biz.MyShowBiz;
import com.seltenor.bdl.user.view.IMyShowView;

import java.lang.reflect.Type;
import java.util.List;

public class MyShowPresenter implements IMyShowPresenter {
    private IMyShowView iView;

    private IMyShowBiz iBiz;
    private static final String TAG = "MyShowPresenter";

    public MyShowPresenter(IMyShowView iView) {
        this.iView = iView;
        iBiz = new MyShowBiz();
    }

    @Override
    public void getMyShowList(final int pageIndex, final int pageSize, final int isRefresh) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.getMyShowList(pageIndex, pageSize, MyApplication.user.getId(), new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (isRefresh == 0) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                if (isRefresh == 0) {
                    iView.hideLoadDialog();
                } else {
                    iView.refreshComplete();
                }
            }

            @Override
            public void onInternetFail(String msg) {
                iView.internetError();
                Log.e(TAG, "" + msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                // The body is parsed only when Result.hasData returns true. A non-success status
                // leaves the view unchanged.
                if (Result.hasData(response)) {
                    // The anonymous TypeToken subclass keeps the generic List<MyShowBean> type, so
                    // Gson builds MyShowBean items rather than untyped maps.
                    Type type = new TypeToken<Result<List<MyShowBean>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    Result<List<MyShowBean>> result = gson.fromJson(response, type);
                    if (result.getStatusOne()) {
                        if (isRefresh == 2) {
                            iView.loadMoreData(result.getData());
                        } else {
                            iView.setMyShowData(result.getData());
                        }
                    }
                } else {
                    // A further page with no data leaves the list as it is, so only a first load
                    // or a refresh switches to the empty view.
                    if (isRefresh != 2) {
                        iView.showEmpeyView();
                    }
                }
            }
        });
    }

    @Override
    public void getShowCodes(int goodsId) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("请重新登录");
            return;
        }
        iBiz.showCodes(MyApplication.user.getId(), goodsId, new OnInternetListener() {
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
                // Result.fromJson parses the body with CodeBean as the data type; when
                // getStatusOne is false, nothing is passed to the view.
                Result<CodeBean> result = Result.fromJson(response, CodeBean.class);
                if (result.getStatusOne()) {
                    iView.setCodeSuccess(result.getData());
                }
            }
        });
    }
}
