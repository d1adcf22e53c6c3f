/*
 * Fetches one page of goods for the current user's token through PurchaseBiz and routes the
 * outcome to IPurchaseView. The isRefresh flag picks both the progress feedback and the data call.
 * A value of 0 shows and hides the load dialog, and any other value ends with refreshComplete.
 * Only 2 appends through loadAdapterData, while 0 and 1 replace the list with setData.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.base.ResultList;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.biz.IPurchaseBiz;
import com.seltenor.bdl.home.biz.PurchaseBiz;
import com.seltenor.bdl.home.view.IPurchaseView;
import com.seltenor.bdl.listener.OnInternetListener;

public class PurchasePresenter implements IPurchasePresenter{
    private static final String TAG = "PurchasePresenter";

    private IPurchaseView iView;
    private IPurchaseBiz iBiz;

    public PurchasePresenter(IPurchaseView iView) {
        this.iView = iView;
        iBiz = new PurchaseBiz();
    }

    @Override
    public void getPurchaseList(int pageIndex, int pageSize, final int isRefresh) {
        // The token is read from MyApplication.user when the call is made, so that user object
        // must already exist before this method runs.
        iBiz.getPurchaseList(pageIndex, pageSize, MyApplication.user.getToken(), new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if(isRefresh == 0){
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // With isRefresh 1 or 2, onShowDialog showed nothing, so the refresh or load-more
                // indicator is stopped here instead of a dialog.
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
                // The body is parsed only when Result.hasData returns true. Otherwise, or when the
                // status is not one, the view gets no data call.
                if(Result.hasData(response)){
                    ResultList<GoodsBean> result = ResultList.fromJson(response, GoodsBean.class);
                    if(result.getStatusOne()){
                        // For example, isRefresh 2 hands the page to loadAdapterData, while 0 or 1
                        // sends it to setData.
                        if(isRefresh != 2){
                            iView.setData(result.getData());
                        }else{
                            iView.loadAdapterData(result.getData());
                        }
                    }
                }
            }
        });
    }
}
