/*
 * Requests a page of a user's shows and the codes for one goods item, relaying results to an
 * OnInternetListener. Unlike the address calls, both methods take uid from the caller rather than
 * from MyApplication.user. Each one shows the dialog first, and whichever callback fires hides it
 * before reporting the error message or the raw response.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyShowBiz implements IMyShowBiz {
    @Override
    public void getMyShowList(int pageIndex, int pageSize, int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String , String> map = new HashMap<>();
        // Paging values are sent as decimal strings without any check here. Their range and
        // starting index are up to the server.
        map.put("pageIndex",""+pageIndex);
        map.put("pageSize",""+pageSize);
        map.put("uid",""+uid);
        OkHttpManager.getUser(Url.MYSHOWLIST, map, new StringCallback() {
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
        Map<String, String> map = new HashMap<>();
        // String.valueOf gives the same text as the "" + form used elsewhere, so 42 becomes "42".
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
