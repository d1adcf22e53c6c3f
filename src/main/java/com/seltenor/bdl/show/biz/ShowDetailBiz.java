/*
 * Fetches one show's detail by id with a GET to Url.SHOWDETAIL, wraps the call in onShowDialog and
 * onHideDialog, and hands the raw response or the exception message to the listener.
 */
package com.seltenor.bdl.show.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShowDetailBiz implements IShowDetailBiz {


    @Override
    public void getShowDetail(int id, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String,String> map=new HashMap<>();
        // The id is the only query value and is sent as its decimal string, so 42 becomes "42".
        map.put("id",id+"");
        OkHttpManager.get(Url.SHOWDETAIL, map, new StringCallback() {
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
