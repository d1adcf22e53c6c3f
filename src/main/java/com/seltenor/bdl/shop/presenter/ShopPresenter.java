/*
 * Drives the shopping-cart screen: it loads the cart list, deletes a goods entry and updates a
 * quantity, each through one ShopBiz request whose callbacks update the view. getCartList uses
 * isRefresh to choose between the load dialog and refreshComplete, and shows the empty view when
 * the reply carries no data. deleteCartGoods hands the list position it was given back through
 * deleteSuccess, while updateBuyNum reports nothing to the view. Most view calls are guarded by a
 * null check on iView.
 */
package com.seltenor.bdl.shop.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.shop.biz.IShopBiz;
import com.seltenor.bdl.shop.biz.ShopBiz;
import com.seltenor.bdl.shop.view.IShopView;

import java.lang.reflect.Type;
import java.util.List;

public class ShopPresenter implements IShopPresenter {
    private static final String TAG = "ShopPresenter";
    private IShopView iView;
    private IShopBiz iBiz;

    public ShopPresenter(IShopView iView) {
        this.iView = iView;
        iBiz = new ShopBiz();
    }

    @Override
    public void getCartList(final int isRefresh) {
        // When logged out, no request is sent: the list is cleared and refreshComplete is called
        // whatever isRefresh holds.
        if (MyApplication.user.getId() == -1) {
            Log.e(TAG, "未登录");
            iView.clearAdapter();
            iView.refreshComplete();
            return;
        }
        iBiz.getCartList(MyApplication.user.getId(), new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // isRefresh 0 shows the load dialog. Any other value, for example 1, skips the
                // dialog, and on hide calls refreshComplete instead of hideLoadDialog.
                if (isRefresh == 0 && iView != null)
                    iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                if (iView != null) {
                    if (isRefresh == 0) {
                        if (iView != null)
                            iView.hideLoadDialog();
                    } else {
                        if (iView != null)
                            iView.refreshComplete();
                    }

                }
            }

            @Override
            public void onInternetFail(String msg) {
                if (iView != null)
                    iView.internetError();
                Log.e(TAG, msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                // The parse branch runs when Result.hasData is true. The else branch shows the
                // empty view and clears the list.
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<CartBean>>>() {
                    }.getType();
                    Result<List<CartBean>> result = new Gson().fromJson(response, type);
                    // A reply that parses but has a non-one status leaves both the list and the
                    // empty view unchanged.
                    if (result != null && result.getStatusOne()) {
                        if (iView != null) {
                            iView.hideEmptyView();
                            iView.setShopAdapterData(result.getData());
                        }
                    }
                } else {
                    if (iView != null) {
                        iView.showEmptyView();
                        iView.clearAdapter();
                    }
                }
            }
        });
    }

    @Override
    public void deleteCartGoods(int uid, int goodsId, final int position) {
        // This uses the uid argument rather than the logged-in user and has no logged-out check,
        // so the caller supplies the id.
        iBiz.deleteCart(uid, goodsId, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (iView != null)
                    iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                if (iView != null)
                    iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                if (iView != null)
                    iView.internetError();
                Log.e(TAG, msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result result = new Gson().fromJson(response, Result.class);
                // Only a status-one reply passes position back, unchanged, through deleteSuccess.
                if (result != null && result.getStatusOne()) {
                    if (iView != null)
                        iView.deleteSuccess(position);
                }
            }
        });
    }

    @Override
    public void updateBuyNum(int goodsId, int buyNum) {
        if (MyApplication.user.getId() == -1)
            return;
        // No dialog is shown or hidden and the view never learns the outcome. A failure is only
        // logged, and a reply is checked for data but otherwise unused.
        iBiz.updateBuyNum(MyApplication.user.getId(), goodsId, buyNum, new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                if (Result.hasData(response)) {

                }
            }
        });
    }
}
