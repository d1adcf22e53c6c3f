/*
 * Loads pages of OldPulishBean records for one goods id and routes them to the view according to
 * isRefresh. A value of 0 wraps the request in the loading dialog, and any other value ends with
 * refreshComplete. A value of 2 appends the page through loadAdapterData, while other values
 * replace the list through setAdapterData. A failure is reported through internetError and logged.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.OldPulishBean;
import com.seltenor.bdl.home.biz.IOldPulishBiz;
import com.seltenor.bdl.home.biz.OldPulishBiz;
import com.seltenor.bdl.home.view.IOldPulishView;
import com.seltenor.bdl.listener.OnInternetListener;

import java.lang.reflect.Type;
import java.util.List;

public class OldPulishPresenter implements IOldPulishPresenter {
    private static final String TAG = "OldPulishPresenter";

    private IOldPulishView iView;
    private IOldPulishBiz iBiz;

    /**
     * The view is held directly and the biz is created per presenter.
     */
    public OldPulishPresenter(IOldPulishView iView) {
        this.iView = iView;
        iBiz = new OldPulishBiz();
    }

    @Override
    public void getPublishData(int goodsId, int pageIndex, int pageSize, final int isRefresh) {
        // The biz takes the goods id last, after pageIndex and pageSize, whereas this method
        // receives it first.
        iBiz.getPulishData(pageIndex, pageSize, goodsId, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (isRefresh == 0) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // Example: isRefresh 0 closes the dialog, while 1 or 2 call refreshComplete
                // because no dialog was opened for them.
                if (isRefresh == 0) {
                    iView.hideLoadDialog();
                } else {
                    iView.refreshComplete();
                }
            }

            @Override
            public void onInternetFail(String msg) {
                iView.internetError();
                Log.e(TAG, msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                // Parsing is skipped unless Result.hasData returns true.
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<OldPulishBean>>>() {
                    }.getType();
                    Result<List<OldPulishBean>> result = new Gson().fromJson(response, type);
                    // A status other than one is dropped without a message to the user.
                    if (result.getStatusOne()) {
                        // Example: isRefresh 1 replaces the list through setAdapterData, and 2
                        // appends through loadAdapterData.
                        if (isRefresh != 2) {
                            iView.setAdapterData(result.getData());
                        } else {
                            iView.loadAdapterData(result.getData());
                        }
                    }
                }
            }
        });
    }
}
