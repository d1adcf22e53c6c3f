/*
 * Fetches one shop's details by its string id through ShopDetailBiz and passes them to
 * IShopDetailView, with the load dialog shown around the request. Failures are logged and reported
 * with internetError. A status other than one leaves the view with neither data nor a message.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.ShopDetailBean;
import com.seltenor.bdl.home.biz.IShopDetailBiz;
import com.seltenor.bdl.home.biz.ShopDetailBiz;
import com.seltenor.bdl.home.view.IShopDetailView;
import com.seltenor.bdl.listener.OnInternetListener;

import java.lang.reflect.Type;

public class ShopDetailPresenter implements IShopDetailPresenter {
    private static final String TAG = "ShopDetailPresenter";
    private IShopDetailView iView;
    private IShopDetailBiz iBiz;

    public ShopDetailPresenter(IShopDetailView iView) {
        this.iView = iView;
        iBiz = new ShopDetailBiz();
    }

    @Override
    public void getShopDetail(String shopId) {
        iBiz.getShopDetail(shopId, new OnInternetListener() {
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
                // The TypeToken keeps the ShopDetailBean type argument, so Gson fills the data
                // field with that bean. No hasData check runs before parsing.
                Type type = new TypeToken<Result<ShopDetailBean>>() {}.getType();
                Result<ShopDetailBean> result = new Gson().fromJson(response, type);
                if(result.getStatusOne()){
                    iView.setData(result.getData());
                }
            }
        });
    }
}
