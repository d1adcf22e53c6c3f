/*
 * Fetches pages of the newest items and routes them to the view according to isRefresh. A value of
 * 0 is a first load wrapped in the loading dialog. Any other value skips the dialog and ends with
 * refreshComplete. A value of 2 appends the page through loadMoreData, while other values replace
 * the list through setNewestData. For example, isRefresh 1 opens no dialog and calls
 * refreshComplete and setNewestData.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.NewestBean;
import com.seltenor.bdl.home.biz.INewestBiz;
import com.seltenor.bdl.home.biz.NewestBiz;
import com.seltenor.bdl.home.view.INewestView;
import com.seltenor.bdl.listener.OnInternetListener;

import java.lang.reflect.Type;
import java.util.List;

public class NewestPresenter implements INewestPresenter {
    /**
     * Unlike the sibling presenters, this tag is an instance field rather than a static constant;
     * it only labels log lines.
     */
    private String TAG = "NewestPresenter";

    private INewestView iView;
    private INewestBiz iBiz;

    public NewestPresenter(INewestView iView) {
        this.iView = iView;
        iBiz = new NewestBiz();
    }

    @Override
    public void getNewestData(final int pageIndex, int pageSize, final int isRefresh) {
        iBiz.getNewestData(pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // Only value 0 opens the dialog, so refresh and load-more requests never show it.
                if (isRefresh == 0) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // Every non-zero value, 1 and 2 alike, ends through refreshComplete.
                if (isRefresh == 0) {
                    iView.hideLoadDialog();
                } else {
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
                // The body is parsed only when Result.hasData returns true; otherwise the response
                // is dropped.
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<NewestBean>>>() {
                    }.getType();
                    Result<List<NewestBean>> result = new Gson().fromJson(response, type);
                    if (result.getStatusOne()) {
                        // Value 2 appends the page; 0, 1 or any other value replaces the whole
                        // list.
                        if (isRefresh == 2) {
                            iView.loadMoreData(result.getData());
                        } else {
                            iView.setNewestData(result.getData());
                        }
                    }
                }
            }
        });
    }
}
