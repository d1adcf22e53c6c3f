/*
 * Backs a goods selection screen with three requests made through SelectBiz: a paged category
 * list, a keyword search and an add-to-cart. Each request reports to ISelectView through its own
 * listener. The category list follows the isRefresh convention used by the purchase list: 0 shows
 * the load dialog, other values end with refreshComplete, and 2 appends while other values
 * replace. Adding to the cart needs a user id other than -1 on MyApplication.user.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.biz.ISelectBiz;
import com.seltenor.bdl.home.biz.SelectBiz;
import com.seltenor.bdl.home.view.ISelectView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.activity.LoginActivity;

import java.lang.reflect.Type;
import java.util.List;

public class SelectPresenter implements ISelectPresenter {
    private final static String TAG = "SelectPresenter";
    private ISelectView iView;
    private ISelectBiz iBiz;

    public SelectPresenter(ISelectView iView) {
        this.iView = iView;
        iBiz = new SelectBiz();
    }

    @Override
    public void getSelectData(int catId, int pageIndex, int pageSize, int isRefresh) {
        iBiz.getCateData(catId, pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if(isRefresh == 0){
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                if(isRefresh == 0){
                    iView.hideLoadDialog();
                }else{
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
                if(Result.hasData(response)){
                    // The TypeToken subclass keeps the full generic type, so Gson builds GoodsBean
                    // items instead of untyped maps.
                    Type type = new TypeToken<Result<List<GoodsBean>>>() {}.getType();
                    Result<List<GoodsBean>> result = new Gson().fromJson(response, type);
                    if(result.getStatusOne()){
                        if(isRefresh != 2){
                            iView.setSelectData(result.getData());
                        }else{
                            iView.loadData(result.getData());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void addToCart(int goodsId) {
        // An id of -1 means no request is made, and the view is sent to LoginActivity instead.
        if(MyApplication.user.getId() == -1){
            iView.toActivity(LoginActivity.class);
        }else{
            iBiz.addToCart(MyApplication.user.getId(), goodsId,new OnInternetListener() {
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
                    // The raw Result class is enough because only the status and message are read.
                    // The null check covers Gson returning null for an empty response.
                    Result result = new Gson().fromJson(response, Result.class);
                    if(result != null){
                        // On status one the view shows a fixed success text and then runs
                        // addCartSuccess. Any other status shows the server's message.
                        if(result.getStatusOne()){
                            iView.showMessageS("添加购物车成功");
                            iView.addCartSuccess();
                        }else{
                            iView.showMessageS(result.getMessage());
                        }
                    }
                }
            });
        }

    }

    @Override
    public void searchGoods(String key) {
        iBiz.searchGoods(key, new OnInternetListener() {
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
                // A response without data shows a fixed not-found text. A response with data but a
                // status other than one produces no view call.
                if(Result.hasData(response)){
                    Type type = new TypeToken<Result<List<GoodsBean>>>() {}.getType();
                    Result<List<GoodsBean>> result = new Gson().fromJson(response, type);
                    if(result.getStatusOne()){
                        iView.setSelectData(result.getData());
                    }
                }else{
                    iView.showMessageS("抱歉，没有找到符合条件的商品");
                }
            }
        });
    }
}
