/*
 * Backs the category and search calls: paged category goods through get, add-to-cart through
 * postUser, and keyword search through post. Each method shows the listener's dialog and sends one
 * request. Both callbacks hide the dialog before passing on the error message or the raw response
 * text.
 */
package com.seltenor.bargain.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SelectBiz implements ISelectBiz {

    @Override
    public void getCateData(int cateId, int pageIndex, int pageSize, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        map.put("cateId", String.valueOf(cateId));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        // cateId, pageIndex and pageSize go out as unchecked decimal strings, so the server
        // decides how to answer an out-of-range page.
        OkHttpManager.get(Url.CATEGORYGOODS, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onHideDialog();
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void addToCart(int uid, int goodsId, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        map.put("goodsId",String.valueOf(goodsId));
        // As in DetailBiz.addToCart, buyNum is fixed at "1", with the same endpoint and
        // parameters.
        map.put("buyNum","1");
        map.put("uid",String.valueOf(uid));
        OkHttpManager.postUser(Url.ADDTOCART, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onHideDialog();
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void searchGoods(String key, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String > map = new HashMap<>();
        // The keyword is neither trimmed nor checked, so an empty or null key is passed on
        // unchanged.
        map.put("keyword",key);
        OkHttpManager.post(Url.SEARCHGOODS, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onHideDialog();
                listener.onInternetSuccess(response);
            }
        });
    }
}
