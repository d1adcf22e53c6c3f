/*
 * Loads the detail for one goods id through ResultDetailBiz and hands it to IResultDetailView,
 * with the load dialog shown around each request. A status of one delivers the parsed bean. Any
 * other status shows the server's message. A network failure is logged and reported through
 * internetError.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.ResultDetailBean;
import com.seltenor.bdl.home.biz.IResultDetailBiz;
import com.seltenor.bdl.home.biz.ResultDetailBiz;
import com.seltenor.bdl.home.view.IResultDetailView;
import com.seltenor.bdl.listener.OnInternetListener;

public class ResultDetailPresenter implements IResultDetailPresenter {
    private final static String TAG = "ResultDetailPresenter";
    private IResultDetailView iView;
    private IResultDetailBiz iBiz;

    public ResultDetailPresenter(IResultDetailView iView) {
        this.iView = iView;
        iBiz = new ResultDetailBiz();
    }

    @Override
    public void getResultDetail(int goodsId) {
        iBiz.getResultDetailData(goodsId, new OnInternetListener() {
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
                // Result.hasData is not consulted here, so every response string is parsed and
                // only its status decides which view call follows.
                Result<ResultDetailBean> result = Result.fromJson(response, ResultDetailBean.class);
                if(result.getStatusOne()){
                    iView.getDataSuccess(result.getData());
                }else{
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }
}
