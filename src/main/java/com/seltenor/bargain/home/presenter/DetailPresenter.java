/*
 * Drives the goods detail screen. Each public method hands a request to DetailBiz along with an
 * anonymous OnInternetListener, and that listener's four callbacks turn loading, failure and the
 * parsed JSON response into IDetailView calls. The isRefresh flag controls whether a load dialog
 * is shown (only for 0). For buy records it also controls whether rows replace the list or are
 * added to it. addToCart and getGoNumber first read the user id from MyApplication.user and take
 * the not-logged-in path when it is -1. The only state is the view and biz set in the constructor.
 */
package com.seltenor.bargain.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.BuyRecordBean;
import com.seltenor.bdl.home.bean.GoNumberBean;
import com.seltenor.bargain.home.bean.GoodsDetail;
import com.seltenor.bargain.home.biz.DetailBiz;
import com.seltenor.bargain.home.biz.IDetailBiz;
import com.seltenor.bargain.home.view.IDetailView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.bean.CodeBean;

import java.lang.reflect.Type;
import java.util.List;

public class DetailPresenter implements IDetailPresenter {

    private IDetailView iView;
    private IDetailBiz iBiz;
    private static String TAG = "DetailPresenter";

    public DetailPresenter(IDetailView iView) {
        this.iView = iView;
        iBiz = new DetailBiz();
    }

    @Override
    public void getGoodsDetail(int id,final int showLatest,final int isRefresh) {
        // With isRefresh 0 the dialog is shown and later hidden together with refreshComplete. Any
        // other value, such as 1, skips both, so this listener never stops the refresh indicator
        // in that case.
        iBiz.getGoodsDetail(id,showLatest, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (isRefresh == 0 && iView != null ) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                if (isRefresh == 0 && iView != null ) {
                    iView.hideLoadDialog();
                    iView.refreshComplete();
                }
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                // The detail reaches the view only when parsing yields a result and getStatusOne
                // is true. Otherwise the screen is left unchanged.
                Result<GoodsDetail> result = Result.fromJson(response,GoodsDetail.class);
                if(result != null && result.getStatusOne() ){
                    iView.setViewData(result.getData());
                }
            }
        });
    }

    @Override
    public void addToCart(int goodsId,final boolean toPay) {
        // An id of -1 counts as not logged in, so the user is sent to LoginActivity and no cart
        // request is made.
        if(MyApplication.user.getId() == -1){
            iView.toActivity(LoginActivity.class);
        }else{
            iBiz.addToCart(MyApplication.user.getId(), goodsId, new OnInternetListener() {
                @Override
                public void onShowDialog() {
                    if(iView == null) return;
                    iView.showLoadDialog();
                }

                @Override
                public void onHideDialog() {
                    if(iView == null) return;
                    iView.hideLoadDialog();
                }

                @Override
                public void onInternetFail(String msg) {
                    iView.internetError();
                    Log.e(TAG,msg);
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    // The raw Result class is enough here, because only the status and the message
                    // are read, never the data.
                    Result result = new Gson().fromJson(response,Result.class);

                    if(result != null ){
                        if (result.getStatusOne()){
                            // On success, toPay picks the next step: true goes straight to
                            // payment, false shows a toast. A failing status shows the server's
                            // message instead.
                            if(toPay){
                                iView.toPay();
                            }else{
                                iView.showMessageS("添加购物车成功");
                            }
                        }else{
                            iView.showMessageS(result.getMessage());
                        }
                    }

                }
            });
        }
    }

    @Override
    public void getBuyRecord(int goodsId, int pageIndex, int pageSize,final int isRefresh) {
        // Unlike getGoodsDetail, onHideDialog here always hides the dialog and ends the refresh,
        // whatever isRefresh is. Only showing the dialog is limited to isRefresh 0.
        iBiz.getBuyRecord(goodsId, pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (isRefresh == 0 && iView != null ) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                if(iView == null) return;
                iView.hideLoadDialog();
                iView.refreshComplete();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // The body is parsed only when Result.hasData returns true. Otherwise the refresh
                // indicator is just stopped.
                if(Result.hasData(response)){
                    // Gson needs the full generic type captured by TypeToken to build
                    // BuyRecordBean elements, because a plain class literal would lose the List
                    // element type to erasure.
                    Type type = new TypeToken<Result<List<BuyRecordBean>>>(){}.getType();
                    Result<List<BuyRecordBean>> result = new Gson().fromJson(response,type);
                    if(result.getStatusOne() ){
                        // Per the interface, 2 means load more, so its page is appended through
                        // loadAdapterData. For example, page 3 with isRefresh 2 extends the list,
                        // while 0 or 1 replace it through setAdapterData.
                        if(isRefresh != 2){
                            iView.setAdapterData(result.getData());
                        }else{
                            iView.loadAdapterData(result.getData());
                        }
                    }
                }else{
                    iView.refreshComplete();
                }
            }
        });
    }

    @Override
    public void getGoNumber(int goodsId) {
        // 这里面要uid，看用户有没有登录，没有登录没有服务器访问
        if(MyApplication.user.getId() == -1){
            iView.noLogin();
        }else{

            iBiz.getGoNumber(MyApplication.user.getId(), goodsId, new OnInternetListener() {
                @Override
                public void onShowDialog() {}

                @Override
                public void onHideDialog() {
                    // This request never shows a dialog, so hiding only stops the refresh
                    // indicator.
                    iView.refreshComplete();
                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG,msg);
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    Result<GoNumberBean> result = Result.fromJson(response,GoNumberBean.class);
                    if(result.getStatusOne() ){
                        iView.setGoNumber(result.getData());
                    }else{
                        // A failing status clears the count display through noGoNumber and also
                        // ends the refresh.
                        iView.noGoNumber();
                        iView.refreshComplete();
                    }
                }
            });
        }
    }

    @Override
    public void getLuckyCode(int uid, int goodsId) {

        // This uses the uid the caller passes rather than MyApplication.user, and it shows the
        // load dialog unconditionally.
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
            public void onInternetFail(String msg) {
                Log.e(TAG,msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                Result<CodeBean> result = Result.fromJson(response,CodeBean.class);
                if(result.getStatusOne() ){
                    iView.setLuckyCode(result.getData());
                }
            }
        });
    }
}
