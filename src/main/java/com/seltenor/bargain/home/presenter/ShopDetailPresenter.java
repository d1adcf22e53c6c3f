package com.seltenor.bargain.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.ShopDetailBean;
import com.seltenor.bargain.home.biz.IShopDetailBiz;
import com.seltenor.bargain.home.biz.ShopDetailBiz;
import com.seltenor.bargain.home.view.IShopDetailView;
import com.seltenor.bdl.listener.OnInternetListener;

import java.lang.reflect.Type;

/**
 * Loads one shop's details through a ShopDetailBiz created in the constructor and passes them to
 * the view.
 */
public class ShopDetailPresenter implements IShopDetailPresenter {

    private static final String TAG = "ShopDetailPresenter";

    private IShopDetailView iView;
    private IShopDetailBiz iBiz;

    public ShopDetailPresenter(IShopDetailView view) {
        this.iView = view;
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
            public void onInternetFail(String erroInfo) {
                Log.e(TAG,String.valueOf(erroInfo));
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                // No Result.hasData check runs before parsing here, unlike the list presenters.
                // The TypeToken keeps ShopDetailBean as the data type at runtime.
                Type type = new TypeToken<Result<ShopDetailBean>>(){}.getType();

                Result<ShopDetailBean> result = new Gson().fromJson(response, type);

                // Data reaches the view only when getStatusOne is true; an empty body, which Gson
                // parses to null, and other statuses show nothing.
                if(result != null && result.getStatusOne()){
                    iView.setData(result.getData());
                }
            }
        });
    }
}
