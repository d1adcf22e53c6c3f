/*
 * Sends comment posts and comment-list requests through OkHttpManager and forwards outcomes to the
 * listener as raw strings. comment checks the text first and sends nothing when it is empty,
 * reporting through CommentListener.setContentError instead. getCommentList calls onShowDialog
 * before the GET, and both requests call onHideDialog ahead of the fail or success callback.
 */
package com.seltenor.bdl.show.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShowCommentBiz implements IShowCommentBiz {


    @Override
    public void comment(int uid, int sdId, String content, final CommentListener listener) {
        // TextUtils.isEmpty is true for null as well as "", so either one reaches setContentError
        // and no network call is made.
        if(TextUtils.isEmpty(content)){
            listener.setContentError();
        }else {
            Map<String,String> map=new HashMap<>();
            map.put("sdId",String.valueOf(sdId));
            map.put("uid",String.valueOf(uid));
            map.put("content",content);
            // Posted through postUser with sdId, uid and content as form values; the ids are
            // converted with String.valueOf.
            OkHttpManager.postUser(Url.COMMENT, map, new StringCallback() {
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

    @Override
    public void getCommentList(int sdId, int pageIndex, int pageSize, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String,String> map=new HashMap<>();
        // For sdId 7, page 1 and size 20 the query carries "7", "1" and "20".
        map.put("sdId",String.valueOf(sdId));
        map.put("pageIndex",String.valueOf(pageIndex));
        map.put("pageSize",String.valueOf(pageSize));
        OkHttpManager.get(Url.COMMENTLIST, map, new StringCallback() {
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
