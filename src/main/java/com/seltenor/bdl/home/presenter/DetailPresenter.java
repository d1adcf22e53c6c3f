/*
 * Drives the goods detail screen by calling DetailBiz requests with anonymous OnInternetListener
 * callbacks. These callbacks toggle the loading dialog or refresh indicator, log failures and
 * report them through internetError, and on success parse the JSON into a Result, acting mostly
 * only when getStatusOne is true. addToCart, getGoNumber and getServiceTime first treat a
 * MyApplication.user id of -1 as not logged in. For that case, they open LoginActivity or call
 * noLogin instead of sending a request. getServiceTime shows an invite-code dialog with the server
 * time, and checkInviteCode moves a valid code on to the buy-number dialog.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.BuyRecordBean;
import com.seltenor.bdl.home.bean.GoNumberBean;
import com.seltenor.bdl.home.bean.GoodsDetail;
import com.seltenor.bdl.home.bean.ServiceTimeBean;
import com.seltenor.bdl.home.biz.DetailBiz;
import com.seltenor.bdl.home.biz.IDetailBiz;
import com.seltenor.bdl.home.view.IDetailView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.bean.CodeBean;

import java.lang.reflect.Type;
import java.util.List;

public class DetailPresenter implements IDetailPresenter{
    private IDetailView iView;
    private IDetailBiz iBiz;
    private static String TAG = "DetailPresenter";

    public DetailPresenter(IDetailView iView) {
        this.iView = iView;
        iBiz = new DetailBiz();
    }

    @Override
    public void getGoodsDetail(int id,int showLatest,final int isRefresh) {
        // The current user's id goes with the request as it is; this method has no -1 check.
        iBiz.getGoodsDetail(id, MyApplication.user.getId(),showLatest, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // Only isRefresh 0 shows the dialog; other values rely on the view's refresh
                // indicator.
                if (isRefresh == 0)
                    if (iView != null)
                    iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                // For isRefresh 0, both the dialog and the refresh indicator are ended; for any
                // other value this callback does nothing.
                if (isRefresh == 0) {
                    if (iView != null){
                        iView.hideLoadDialog();
                        iView.refreshComplete();
                    }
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
                // The result is null-checked first; a null result or a status other than one
                // leaves the view unchanged.
                Result<GoodsDetail> result = Result.fromJson(response,GoodsDetail.class);
                if (result != null){
                    if (result.getStatusOne()){
                        iView.setViewData(result.getData());
                    }
                }
            }
        });
    }

    @Override
    public void addToCart(final int goodsId, final boolean toPay) {
        // An id of -1 sends the user to LoginActivity, and no cart request is sent.
        if (MyApplication.user.getId() == -1){
            iView.toActivity(LoginActivity.class);
        }else {
            iBiz.addToCart(MyApplication.user.getId(), goodsId, new OnInternetListener() {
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
                    iView.internetError();
                    Log.e(TAG,msg);
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    // The raw Result class is enough here, because only the status and message are
                    // read and the data is not.
                    Result result = new Gson().fromJson(response,Result.class);
                    if (result != null){
                        if (result.getStatusOne()){
                            // toPay picks the next step: true goes straight to payment, and false
                            // only shows a fixed success message.
                            if (toPay){
                                iView.toPay();
                            }else {
                                iView.showMessageS("添加购物车成功");
                            }
                        }else {
                            // On a failed status, the server's own message is shown unchanged.
                            iView.showMessageS(result.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getBuyRecord(int goodsId, int pageIndex, int pageSize,final int isRefresh) {
        iBiz.getBuyRecord(goodsId, pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // The dialog appears only for isRefresh 0, and only when a view is attached.
                if (isRefresh == 0 && iView != null){
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // Whichever mode started the call, hiding always runs both hideLoadDialog and
                // refreshComplete.
                if (iView != null) {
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
                if (Result.hasData(response)){
                    Type type = new TypeToken<Result<List<BuyRecordBean>>>(){}.getType();
                    Result<List<BuyRecordBean>> result = new Gson().fromJson(response,type);
                    if (result.getStatusOne()){
                        // isRefresh 2 appends the next page of buy records; 0 and 1 replace the
                        // adapter's list.
                        if (isRefresh == 2){
                            iView.loadAdapterData(result.getData());
                        }else {
                            iView.setAdapterData(result.getData());
                        }
                    }
                }else {
                    // With Result.hasData false, only the refresh indicator stops; the current
                    // list is kept.
                    iView.refreshComplete();
                }
            }
        });
    }

    @Override
    public void getGoNumber(int goodsId) {
        // A logged-out user gets noLogin instead of the login screen, so the view chooses what to
        // show.
        if(MyApplication.user.getId() == -1){
            iView.noLogin();
        }else {
            iBiz.getGoNumber(MyApplication.user.getId(), goodsId, new OnInternetListener() {
                // No dialog is shown for this lookup; only the refresh indicator is ended when it
                // finishes.
                @Override
                public void onShowDialog() {

                }

                @Override
                public void onHideDialog() {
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
                    // A null result or a status other than one calls noGoNumber and also ends the
                    // refresh indicator.
                    if (result != null && result.getStatusOne()){
                        iView.setGoNumber(result.getData());
                    }else {
                        iView.noGoNumber();
                        iView.refreshComplete();
                    }
                }
            });
        }
    }

    @Override
    public void getLuckyCode(int uid, int goodsId) {
        // The uid comes from the caller, not from MyApplication.user, so the codes are fetched for
        // whichever user is passed.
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
                if (result.getStatusOne()){
                    iView.setLuckyCode(result.getData());
                }
            }
        });
    }

    @Override
    public void getServiceTime() {
        // Same login gate as addToCart: an id of -1 opens LoginActivity instead of asking for the
        // server time.
        if (MyApplication.user.getId() == -1){
            iView.toActivity(LoginActivity.class);
        }else {
            iBiz.getServerTime(new OnInternetListener() {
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
                    // The TypeToken keeps the generic argument, so the data field is parsed as
                    // ServiceTimeBean.
                    Type type = new TypeToken<Result<ServiceTimeBean>>(){}.getType();
                    Result<ServiceTimeBean> result = new Gson().fromJson(response,type);
                    if (result.getStatusOne()){
                        // The server time from this reply is handed to the invite-code dialog.
                        iView.showInviteCodeDialog(result.getData());
                    }
                }
            });
        }
    }

    @Override
    public void checkInviteCode(int actId, String inviteCode) {
        iBiz.checkInviteCode(actId, inviteCode, new OnInternetListener() {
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
                Result result = new Gson().fromJson(response,Result.class);
                // A valid code moves on to the buy-number dialog; an invalid one shows the
                // server's message.
                if (result.getStatusOne()){
                    iView.showBuyNumberDialog();
                }else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }
}
