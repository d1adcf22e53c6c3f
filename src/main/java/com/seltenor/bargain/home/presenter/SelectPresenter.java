/*
 * Drives a goods list screen. Category pages and keyword searches go through a SelectBiz built in
 * the constructor, and the results are parsed with Gson into a Result of a GoodsBean list and
 * pushed to the ISelectView. Adding to cart first checks the id in MyApplication.user and sends
 * the user to LoginActivity when it is -1. Otherwise it posts the request and reports the outcome
 * as a message. Each request gets its own OnInternetListener, so the view and biz fields are the
 * only shared state.
 */
package com.seltenor.bargain.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bargain.home.biz.ISelectBiz;
import com.seltenor.bargain.home.biz.SelectBiz;
import com.seltenor.bargain.home.view.ISelectView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.activity.LoginActivity;

import java.lang.reflect.Type;
import java.util.List;

public class SelectPresenter implements ISelectPresenter {

    private static final String TAG = "SelectPresenter";

    private ISelectView iView;
    private ISelectBiz iBiz;

    public SelectPresenter(ISelectView view) {
        this.iView = view;
        iBiz = new SelectBiz();
    }

    @Override
    public void getSelectData(int cateId, int pageIndex, int pageSize, final int isRefresh) {
        // isRefresh 0 uses the load dialog, and any other value ends with refreshComplete. Only 2
        // appends through loadData; for example, 0 or 1 replaces the list through setSelectData.
        iBiz.getCateData(cateId, pageIndex, pageSize, new OnInternetListener() {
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
            public void onInternetFail(String erroInfo) {
                Log.e(TAG,erroInfo);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                //解析 Result
                if(!Result.hasData(response)){
                    // Stops here unless Result.hasData returned true, and nothing is shown to the
                    // user.
                    return;
                }

                // The TypeToken keeps the GoodsBean element type at runtime, so getData returns
                // GoodsBean items instead of Gson's generic maps.
                Type type = new TypeToken<Result<List<GoodsBean>>>() {}.getType();
                Result<List<GoodsBean>> result = new Gson().fromJson(response, type);
                if (result.getStatusOne()) {
                    if(isRefresh != 2) {
                        iView.setSelectData(result.getData());
                    }else{
                        iView.loadData(result.getData());
                    }
                }
            }
        });
    }

    @Override
    public void addToCart(int goodsId) {

        // An id of -1 is treated as not logged in: the view is sent to LoginActivity and no
        // request is made.
        if(MyApplication.user.getId() == -1) {
            iView.toActivity(LoginActivity.class);
        }else {
            // Reads the same user id checked above; goodsId passes through unchanged.
            iBiz.addToCart(MyApplication.user.getId(), goodsId, new OnInternetListener() {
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
                    Log.e(TAG,erroInfo);
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    // Parsed as a raw Result because only the status and message are read. The
                    // null check covers a body that Gson reads as null, such as an empty string.
                    Result result = new Gson().fromJson(response,Result.class);
                    if(result != null){
                        // Status one shows a fixed success text and then calls addCartSuccess; any
                        // other status shows the server's message instead.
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
        // Search always uses the load dialog and takes no paging parameters.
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
            public void onInternetFail(String erroInfo) {
                Log.e(TAG,erroInfo);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // Here the true branch of Result.hasData is the one that parses, and the other
                // branch reports that no matching goods were found. Search results always replace
                // the list and never append.
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<GoodsBean>>>() {}.getType();
                    Result<List<GoodsBean>> result = new Gson().fromJson(response,type);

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
