/*
 * Loads the user's orders page by page and fetches the codes for one item, forwarding OrderBiz
 * callbacks to IOrderView. Both methods wrap the request in an OnInternetListener that drives the
 * loading dialog, logs failures and calls internetError. A successful body is parsed with Gson
 * into Result. getOrderList takes the user id from its caller, while getShowCodes reads it from
 * MyApplication.user and stops with a re-login message when that id is -1.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.biz.IOrderBiz;
import com.seltenor.bdl.user.biz.OrderBiz;
import com.seltenor.bdl.user.view.IOrderView;

import java.lang.reflect.Type;
import java.util.List;

public class OrderPresenter implements IOrderPresenter {

    private IOrderView iView;
    private IOrderBiz iBiz;
    private static final String TAG = "OrderPresenter";

    public OrderPresenter(IOrderView iView) {

        this.iView = iView;
        iBiz = new OrderBiz();
    }

    @Override
    public void getOrderList(int pageIndex, int pageSize, int uid, int type, final int isRefresh) {
        iBiz.getOrderList(pageIndex, pageSize, uid, type, new OnInternetListener() {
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
                Log.e(TAG, "" + msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // The body is parsed only when Result.hasData returns true; otherwise the branch
                // below runs.
                if (Result.hasData(response)) {
                    // The TypeToken keeps List<OrderBean>, so Gson builds typed OrderBean items.
                    Type type = new TypeToken<Result<List<OrderBean>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    Result<List<OrderBean>> result = gson.fromJson(response, type);
                    if (result.getStatusOne()) {
                        if (isRefresh == 2) {
                            iView.loadMore(result.getData());
                        } else {
                            iView.setOrderData(result.getData());
                        }
                    }
                } else {
                    // Without data, only first loads and refreshes switch to the empty view; an
                    // appended page keeps what is already shown.
                    if (isRefresh != 2) {
                        iView.showEmptyView();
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
                // Only a response whose getStatusOne is true reaches setCodeSuccess; any other
                // status produces no view update.
                Result<CodeBean> result = Result.fromJson(response, CodeBean.class);
                if (result.getStatusOne()) {
                    iView.setCodeSuccess(result.getData());
                }
            }
        });
    }
}
