/*
 * Loads pages of news of one type and routes them to the view according to isRefresh. A value of 0
 * wraps the request in the loading dialog, and any other value ends with refreshComplete instead.
 * A failure is logged and reported through internetError. On a status-one reply, value 2 appends
 * through loadData and every other value replaces the list through setData.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.NewsBean;
import com.seltenor.bdl.home.biz.INewsBiz;
import com.seltenor.bdl.home.biz.NewsBiz;
import com.seltenor.bdl.home.view.INewsView;
import com.seltenor.bdl.listener.OnInternetListener;

import java.lang.reflect.Type;
import java.util.List;

public class NewsPresenter implements INewsPresenter {
    private static final String TAG = "NewsPresenter";

    /**
     * The view is held directly and used without a null check in every callback.
     */
    private INewsView iView;
    private INewsBiz iBiz;

    public NewsPresenter(INewsView iView) {
        this.iView = iView;
        iBiz = new NewsBiz();
    }

    @Override
    public void getNewsList(int newsType, int pageIndex, int pageSize, final int isRefresh) {
        // The biz takes the news type last, after the paging values, so the order differs from
        // this method's signature. Passing them in this method's order would send the page index
        // as the type.
        iBiz.getNewsList(pageIndex, pageSize, newsType, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // Example: isRefresh 0 opens and later closes the dialog, while 1 or 2 only
                // trigger refreshComplete.
                if (isRefresh == 0) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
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
                Log.d(TAG, response);
                // Unlike the sibling presenters, this response is parsed without the
                // Result.hasData check, so every successful reply reaches Gson; an empty body
                // parses to null and changes nothing.
                Type type = new TypeToken<Result<List<NewsBean>>>() {
                }.getType();
                Result<List<NewsBean>> result = new Gson().fromJson(response, type);
                if (result != null && result.getStatusOne()) {
                    // Value 2 appends the page; any other value, including 0 and 1, replaces the
                    // current list.
                    if (isRefresh != 2) {
                        iView.setData(result.getData());
                    } else {
                        iView.loadData(result.getData());
                    }
                }
            }
        });
    }
}
