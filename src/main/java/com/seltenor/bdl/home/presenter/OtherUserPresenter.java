/*
 * Loads data about another user: level, order, win and show lists, and lucky codes for one goods
 * item. Each method calls the matching OtherUserBiz method with an anonymous listener; failures
 * are logged and reported through internetError. The three list methods share one isRefresh
 * scheme. A value of 0 wraps the request in the loading dialog, any other value ends with
 * refreshComplete, and 2 appends the page while other values replace it. getUserInfo and
 * getLuckyCode always show the dialog and parse without the hasData check.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.biz.IOtherUserBiz;
import com.seltenor.bdl.home.biz.OtherUserBiz;
import com.seltenor.bdl.home.view.IOtherUserView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.LevelBean;
import com.seltenor.bdl.user.bean.MyShowBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.bean.WinBean;

import java.lang.reflect.Type;
import java.util.List;

public class OtherUserPresenter implements IOtherUserPresenter {
    private static final String TAG = "OtherUserPresenter";

    private IOtherUserView iView;
    private IOtherUserBiz iBiz;

    /**
     * The view is held directly and used without null checks; the biz is created per presenter.
     */
    public OtherUserPresenter(IOtherUserView iView) {
        this.iView = iView;
        iBiz = new OtherUserBiz();
    }

    @Override
    public void getUserInfo(int userId) {
        iBiz.getUserInfo(userId, new OnInternetListener() {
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
                // The TypeToken carries the LevelBean type argument into Gson, which cannot
                // recover it from Result.class alone.
                Type type = new TypeToken<Result<LevelBean>>() {
                }.getType();
                Result<LevelBean> result = new Gson().fromJson(response, type);
                // A status other than one leaves the level unchanged and shows no message.
                if (result.getStatusOne()) {
                    iView.setLevel(result.getData());
                }
            }
        });
    }

    /**
     * Order list page. It is parsed only when Result.hasData returns true; then value 2 goes to
     * loadOrderInfo and other values go to setOrderInfo.
     */
    @Override
    public void getOrderInfo(int userId, int pageIndex, int pageSize, final int isRefresh) {
        // Here the user id comes first, matching this method's order, unlike the goods-id list
        // presenters that pass the id last.
        iBiz.getOrderInfo(userId, pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // Example: isRefresh 0 opens and later closes the dialog, while 1 and 2 skip it
                // and end with refreshComplete.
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
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<OrderBean>>>() {
                    }.getType();
                    Result<List<OrderBean>> result = new Gson().fromJson(response, type);
                    if (result.getStatusOne()) {
                        if (isRefresh == 2) {
                            iView.loadOrderInfo(result.getData());
                        } else {
                            iView.setOrderInfo(result.getData());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getWinInfo(int userId, int pageIndex, int pageSize, final int isRefresh) {
        // Same paging as getOrderInfo. For example, isRefresh 2 ends with refreshComplete and
        // passes the page to loadWinInfo.
        iBiz.getWinInfo(userId, pageIndex, pageSize, new OnInternetListener() {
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
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // A reply that fails Result.hasData is ignored, so the win list keeps its current
                // contents.
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<WinBean>>>() {
                    }.getType();
                    Result<List<WinBean>> result = new Gson().fromJson(response, type);
                    if (result.getStatusOne()) {
                        // Value 2 appends through loadWinInfo; 0, 1 or any other value replaces
                        // through setWinInfo.
                        if (isRefresh == 2) {
                            iView.loadWinInfo(result.getData());
                        } else {
                            iView.setWinInfo(result.getData());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getShowInfo(int userId, int pageIndex, int pageSize, final int isRefresh) {
        // Lists the user's shows as MyShowBean, the same bean used for a user's own shows.
        iBiz.getShowInfo(userId, pageIndex, pageSize, new OnInternetListener() {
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
                Log.e(TAG, msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                // Parsing is skipped unless Result.hasData accepts the reply; a status other than
                // one is dropped too.
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<MyShowBean>>>() {
                    }.getType();
                    Result<List<MyShowBean>> result = new Gson().fromJson(response, type);
                    if (result.getStatusOne()) {
                        // Example: isRefresh 2 appends through loadShowInfo, while 1 replaces the
                        // list through setShowInfo.
                        if (isRefresh == 2) {
                            iView.loadShowInfo(result.getData());
                        } else {
                            iView.setShowInfo(result.getData());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getLuckyCode(int uid, int goodsId) {
        // Unlike the red-bag and like requests, this sends the request without checking for uid
        // -1, whatever uid the caller passes.
        iBiz.getLuckyCode(uid, goodsId, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // The dialog is always shown here because this call has no isRefresh value.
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
                // Result.fromJson is given the bean class, so no TypeToken is needed for this
                // single-object reply.
                Result<CodeBean> result = Result.fromJson(response, CodeBean.class);
                // A status other than one leaves the codes unchanged and shows no message.
                if (result.getStatusOne()) {
                    iView.setLuckyCode(result.getData());
                }
            }
        });
    }
}
