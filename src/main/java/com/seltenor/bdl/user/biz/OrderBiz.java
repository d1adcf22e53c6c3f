/*
 * Requests a page of a user's orders filtered by type, and the codes for one goods item, passing
 * outcomes to an OnInternetListener. Both methods take uid from the caller. Each shows the dialog
 * first and hides it in whichever callback fires before reporting the message or the raw response.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OrderBiz implements IOrderBiz {
    @Override
    public void getOrderList(int pageIndex, int pageSize, int uid, int type, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        // type is passed through unchanged, and the server decides which orders each value
        // selects. The paging values are likewise sent unchecked.
        map.put("type", "" + type);
        map.put("pageIndex",""+pageIndex);
        map.put("pageSize",""+pageSize);
        map.put("uid",""+uid);
        OkHttpManager.getUser(Url.ORDERLIST, map, new StringCallback() {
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
    public void showCodes(int uid, int goodsId, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String,String> map = new HashMap<>();
        // This sends the same goodsId and uid fields to the same SHOWCODES endpoint as
        // MyShowBiz.showCodes, so a change to that request belongs in both places.
        map.put("goodsId",String.valueOf(goodsId));
        map.put("uid",String.valueOf(uid));
        OkHttpManager.postUser(Url.SHOWCODES, map, new StringCallback() {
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
