/*
 * Fetches the shop list and one shop's paged goods list through ActiveBiz, and passes the parsed
 * results to the IActiveView given at construction. Each call hands the biz an anonymous
 * OnInternetListener whose callbacks drive the view: they show or hide loading, report a network
 * error, or parse the JSON reply with Gson into a Result that wraps a list of beans. Data reaches
 * the view only when Result.hasData is true and getStatusOne returns true. For goods, isRefresh
 * selects the mode: 0 uses the loading dialog, any other value ends a refresh indicator instead,
 * and 2 appends rather than replaces.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.ActiveGoodsBean;
import com.seltenor.bdl.home.bean.ActiveShopBean;
import com.seltenor.bdl.home.biz.ActiveBiz;
import com.seltenor.bdl.home.biz.IActiveBiz;
import com.seltenor.bdl.home.view.IActiveView;
import com.seltenor.bdl.listener.OnInternetListener;

import java.lang.reflect.Type;
import java.util.List;

public class ActivePresenter implements IActivePresenter {
    private IActiveView iView;
    private IActiveBiz iBiz;
    private static final String TAG = "ActivePresenter";

    /**
     * Each presenter builds its own ActiveBiz, and the callbacks below use iView directly, so the
     * view is expected to stay attached while requests are pending.
     */
    public ActivePresenter(IActiveView iView) {
        this.iView = iView;
        iBiz = new ActiveBiz();
    }

    @Override
    public void getShopList() {
        iBiz.getShopList(new OnInternetListener() {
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
                iView.internetError();
                Log.e(TAG,msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                // The response is parsed only when Result.hasData returns true; otherwise nothing
                // reaches the view.
                if (Result.hasData(response)){
                    // The anonymous TypeToken subclass captures the full generic type, so Gson
                    // builds the list elements as ActiveShopBean instead of generic maps.
                    Type type = new TypeToken<Result<List<ActiveShopBean>>>(){}.getType();
                    Result<List<ActiveShopBean>> result = new Gson().fromJson(response,type);
                    if (result.getStatusOne()){
                        iView.setShopData(result.getData());
                    }
                }
            }
        });
    }

    @Override
    public void getGoodsList(final int shopId, final int pageIndex, int pageSize, final int isRefresh) {
        iBiz.getGoodsList(shopId, pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // Only isRefresh 0, the first load, shows the blocking dialog; for 1 or 2 the
                // view's own refresh indicator is already showing.
                if (isRefresh == 0)
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                // Example: isRefresh 0 hides the dialog, while 1 (refresh) or 2 (next page) stops
                // the refresh indicator through refreshComplete.
                if (isRefresh == 0)
                iView.hideLoadDialog();
                else
                    iView.refreshComplete();
            }

            @Override
            public void onInternetFail(String msg) {
                iView.internetError();
                Log.e(TAG,msg);
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG,response);
                if (Result.hasData(response)){
                    Type type = new TypeToken<Result<List<ActiveGoodsBean>>>(){}.getType();
                    Result<List<ActiveGoodsBean>> result = new Gson().fromJson(response,type);
                    if (result.getStatusOne()){
                        // isRefresh 2 appends the page through loadGoodsData; 0 and 1 replace the
                        // whole list through setGoodsData.
                        if (isRefresh == 2)
                            iView.loadGoodsData(result.getData());
                        else
                            iView.setGoodsData(result.getData());
                    }
                }else {
                    // When Result.hasData returns false the list is cleared, except on append, so
                    // earlier pages stay when a later page comes back.
                    if (isRefresh != 2)
                        iView.clearData();
                }
            }
        });
    }
}
