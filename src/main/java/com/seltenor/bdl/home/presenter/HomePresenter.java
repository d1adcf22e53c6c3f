/*
 * Loads the home screen's banners, goods pages, winner list and notice text through HomeBiz, and
 * passes parsed results to IHomeView. The dialog argument of the first three methods is also
 * forwarded to the biz and sets the mode: 1 is a pull refresh, so the finish step ends the refresh
 * indicator instead of hiding the loading dialog. For goods, 2 is a load-more that does the same
 * and appends its data. Results reach the view only when getStatusOne is true, and most view calls
 * check iView for null first.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.base.ResultList;
import com.seltenor.bdl.home.bean.BannerBean;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.bean.NoticeBean;
import com.seltenor.bdl.home.bean.WinnerHomeBean;
import com.seltenor.bdl.home.biz.HomeBiz;
import com.seltenor.bdl.home.biz.IHomeBiz;
import com.seltenor.bdl.home.view.IHomeView;
import com.seltenor.bdl.listener.OnInternetListener;

import java.lang.reflect.Type;
import java.util.List;

public class HomePresenter implements IHomePresenter {
    private IHomeView iView;
    private IHomeBiz iBiz;
    private String TAG = "HomePresenter";

    public HomePresenter(IHomeView iView) {
        this.iView = iView;
        iBiz = new HomeBiz();
    }

    @Override
    public void getBannerList(final int dialog) {
        iBiz.getBanner(dialog, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // The dialog is shown whatever the mode; only the hide step depends on dialog.
                if (iView != null)
                    iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                // dialog 1 ends the pull refresh; 0 or any other value hides the loading dialog.
                if (dialog == 1){
                    if (iView != null)
                        iView.refreshComplete();
                }else {
                    if (iView != null)
                        iView.hideLoadDialog();
                }
            }

            @Override
            public void onInternetFail(String msg) {
                // Banner failures are only logged, and the view is not told.
                Log.e(TAG,msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                // Parsing runs only when Result.hasData returns true; otherwise the call ends
                // silently.
                if (Result.hasData(response)){
                    // ResultList.fromJson takes the bean class and builds the list itself, so no
                    // TypeToken is needed here.
                    ResultList<BannerBean> result = ResultList.fromJson(response,BannerBean.class);
                    if (result != null){
                        if (result.getStatusOne()){
                            if (iView != null)
                                iView.bannerSuccess(result.getData());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getGoodsList(int pageIndex, int pageSize, int type,final int dialog) {
        iBiz.getGoodsList(pageIndex, pageSize, type, dialog, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (iView != null)
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                // Example: dialog 0 hides the loading dialog, while 1 (refresh) and 2 (load more)
                // both call refreshComplete.
                if (dialog == 1 || dialog == 2){
                    if (iView != null)
                    iView.refreshComplete();
                }else {
                    if (iView != null)
                    iView.hideLoadDialog();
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
                    ResultList<GoodsBean> result = ResultList.fromJson(response,GoodsBean.class);
                    if (result != null){
                        if (result.getStatusOne()){
                            // dialog 2 appends the page through loadGoodsMore; any other value
                            // replaces the list through setGoodsData.
                            if (dialog == 2){
                                if (iView != null)
                                iView.loadGoodsMore(result.getData());
                            }else {
                                if (iView != null)
                                iView.setGoodsData(result.getData());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getWinnerList(final int dialog) {
        iBiz.getWinnerList(dialog, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (iView != null)
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                // The same mapping as for banners: 1 ends the refresh indicator, and anything else
                // hides the dialog.
                if (dialog == 1){
                    if (iView != null)
                    iView.refreshComplete();
                }else {
                    if (iView != null)
                    iView.hideLoadDialog();
                }
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,msg);
                if (iView != null)
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                if (Result.hasData(response)){
                    ResultList<WinnerHomeBean> result = ResultList.fromJson(response,WinnerHomeBean.class);
                    if (result != null){
                        if (result.getStatusOne()){
                            if (iView != null)
                                iView.setWinnerData(result.getData());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getNoticeList() {
        // The notice request shows no dialog and ignores failures; it only acts on a successful
        // reply.
        iBiz.getNoticeList(new OnInternetListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onHideDialog() {

            }

            @Override
            public void onInternetFail(String msg) {

            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                // The notice list is parsed without the Result.hasData check used elsewhere in
                // this class; an empty body or a missing list changes nothing.
                Type type = new TypeToken<Result<List<NoticeBean>>>(){}.getType();
                Result<List<NoticeBean>> result = new Gson().fromJson(response,type);
                if (result != null && result.getStatusOne() && result.getData() != null){
                    // All notice contents are joined into one string, each followed by a run of
                    // spaces. For notices A and B this gives A, the spaces, B, then the spaces
                    // again.
                    String str = "";
                    for (NoticeBean bean:result.getData()
                         ) {
                        str += bean.getContent() + "                           ";
                    }
                    iView.setTodaySuccess(str);
                }
            }
        });
    }
}
