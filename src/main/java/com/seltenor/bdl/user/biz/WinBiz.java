/*
 * Requests one page of the win list for a user with getUser, keeping the dialog shown until the
 * raw response or the error message reaches the listener.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WinBiz implements IWinBiz {
    @Override
    public void getWinData(int pageIndex, int pageSize, int uid, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" gives the same decimal text as String.valueOf, so page 3 and size
        // 10 become "3" and "10". No range check is made, so 0 or negative values are sent as they
        // are.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("uid", "" + uid);
        OkHttpManager.getUser(Url.WINLIST, map, new StringCallback() {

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
