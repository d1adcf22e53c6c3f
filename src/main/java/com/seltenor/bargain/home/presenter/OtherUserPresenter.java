/*
 * Loads data for a given uid by handing each request to an OtherUserBiz and passing an anonymous
 * OnInternetListener whose callbacks drive the IOtherUserView. Dialog callbacks either toggle the
 * load dialog or, on pull refreshes, end the refresh. Failures are logged and reported through
 * internetError. The order, win and show list methods share one isRefresh convention: they parse
 * the JSON body with Gson into a Result of a bean list and forward the data only when getStatusOne
 * is true. Each call creates its own listener, so the view and biz fields are the only state the
 * requests share.
 */
package com.seltenor.bargain.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.biz.IOtherUserBiz;
import com.seltenor.bdl.home.biz.OtherUserBiz;
import com.seltenor.bargain.home.view.IOtherUserView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bargain.user.bean.MyShowBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.bean.WinBean;

import java.lang.reflect.Type;
import java.util.List;

public class OtherUserPresenter implements IOtherUserPresenter {

    private static final String TAG = "OtherUserPresenter";

    /**
     * Every callback reports to this view, which the caller supplies in the constructor.
     */
    private IOtherUserView iView;
    /**
     * Created in the constructor, so this presenter always works through an OtherUserBiz and never
     * an injected one.
     */
    private IOtherUserBiz iBiz;

    public OtherUserPresenter(IOtherUserView iView) {
        this.iView = iView;
        iBiz = new OtherUserBiz();
    }

    @Override
    public void getUserInfo(int uid) {

        // There is no isRefresh here, so the load dialog is always shown and hidden.
        iBiz.getUserInfo(uid, new OnInternetListener() {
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
            }
        });

    }

    // isRefresh: 0 shows the load dialog, 2 appends the loaded page to the list
    @Override
    public void getOrderInfo(final int uid, final int pageIndex,final int pageSize, final int isRefresh) {
        // isRefresh 0 shows and hides the load dialog, and any other value ends with
        // refreshComplete instead. Only 2 appends through loadOrderInfo; every other value,
        // including 0, replaces the list through setOrderInfo.
        iBiz.getOrderInfo(uid, pageIndex, pageSize, new OnInternetListener() {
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
            public void onInternetFail(String error) {
                Log.e(TAG,error);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // Parsing continues only when Result.hasData returns true; otherwise the body is
                // dropped and the view is not told.
                if(!Result.hasData(response)){
                    return;
                }

                // The anonymous TypeToken subclass keeps the List<OrderBean> element type at
                // runtime; with a plain Result.class, Gson would build untyped maps for the list
                // items.
                Type type = new TypeToken<Result<List<OrderBean>>>(){}.getType();
                Result<List<OrderBean>> result = new Gson().fromJson(response, type);
                // For example, isRefresh 2 with status one appends the page through loadOrderInfo.
                // isRefresh 1 shows no dialog, ends with refreshComplete and replaces the list
                // through setOrderInfo.
                if(result.getStatusOne()) {
                    if(isRefresh == 2){
                        iView.loadOrderInfo(result.getData());
                    }else{
                        iView.setOrderInfo(result.getData());
                    }
                }
            }
        });

    }

    @Override
    public void getWinInfo(int uid, final int pageIndex, final int pageSize, final int isRefresh) {
        // Handles isRefresh the same way as getOrderInfo: 0 uses the load dialog, any other value
        // ends with refreshComplete, and only 2 appends.
        iBiz.getWinInfo(uid, pageIndex, pageSize, new OnInternetListener() {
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
            public void onInternetFail(String error) {
                Log.e(TAG,error);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // Returns without notifying the view, so the list it already shows stays
                // unchanged.
                if(!Result.hasData(response)){
                    return;
                }

                Type type = new TypeToken<Result<List<WinBean>>>(){}.getType();
                Result<List<WinBean>> result = new Gson().fromJson(response, type);
                // When getStatusOne is false, the parsed data is dropped and the view hears
                // nothing.
                if(result.getStatusOne()) {
                    if(isRefresh == 2){
                        iView.loadWinInfo(result.getData());
                    }else{
                        iView.setWinInfo(result.getData());
                    }
                }
            }
        });

    }

    @Override
    public void getShowInfo(int uid, final int pageIndex,final int pageSize, final int isRefresh) {
        // Third list request with the same isRefresh mapping; pageIndex and pageSize pass straight
        // through to the biz.
        iBiz.getShowInfo(uid, pageIndex, pageSize, new OnInternetListener() {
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
            public void onInternetFail(String errorInfo) {
                // Unlike the other failure handlers, this one tells the view before logging; the
                // order does not change the outcome.
                iView.internetError();
                Log.e(TAG,errorInfo);
            }

            @Override
            public void onInternetSuccess(String response) {
                if(!Result.hasData(response)){
                    return;
                }

                Type type = new TypeToken<Result<List<MyShowBean>>>(){}.getType();
                Result<List<MyShowBean>> result = new Gson().fromJson(response, type);
                if(result.getStatusOne()) {
                    if(isRefresh == 2){
                        iView.loadShowInfo(result.getData());
                    }else{
                        iView.setShowInfo(result.getData());
                    }
                }
            }
        });

    }

    @Override
    public void getLuckyCode(int uid, int goodsId) {
        // There is no isRefresh here, so the load dialog is always used for this single lookup.
        iBiz.getLuckyCode(uid, goodsId, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String error) {
                Log.e(TAG,error);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                // Unlike the list requests, no Result.hasData check runs before parsing.
                Result<CodeBean> result = Result.fromJson(response,CodeBean.class);

                if(result.getStatusOne()){
                    iView.setLuckyCode(result.getData());
                }
            }
        });
    }
}
