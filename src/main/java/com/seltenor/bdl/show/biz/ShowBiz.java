/*
 * Builds query maps and sends the show-list and like requests through OkHttpManager, relaying
 * progress and results to the caller's OnInternetListener. Each request calls onShowDialog before
 * sending, and each callback calls onHideDialog before onInternetFail or onInternetSuccess.
 * Responses are passed on as raw strings and parsing is left to the listener.
 */
package com.seltenor.bdl.show.biz;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShowBiz implements IShowBiz {

    @Override
    public void getShowList(int pageIndex,int pageSize ,final OnInternetListener listener) {
        // All values go as strings; for pageIndex 2 and pageSize 10 the map holds "2" and "10".
        Map<String,String> map=new HashMap<>();
        //如果用户已登录 则附带用户的uid
        if(MyApplication.user.getId()!=-1){
            map.put("uid",MyApplication.user.getId()+"");
        }
        map.put("pageIndex",pageIndex+"");
        map.put("pageSize",pageSize+"");
        listener.onShowDialog();
        OkHttpManager.get(Url.SHOWLIST, map, new StringCallback() {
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
    public void zan(int id, int uid, final OnInternetListener listener) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id+"");
        map.put("uid",uid+"");
        listener.onShowDialog();
        // Sent through getUser rather than get; here the uid is always included, unlike
        // getShowList.
        OkHttpManager.getUser(Url.ZAN, map, new StringCallback() {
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
