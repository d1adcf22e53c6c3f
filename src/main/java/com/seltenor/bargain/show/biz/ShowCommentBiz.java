/*
 * Sends a comment post or a paged comment-list request as a form map and passes the outcome to the
 * caller's listener. A comment with empty content never reaches the network; the listener gets
 * setContentError instead. For every request that is sent, onHideDialog is called before
 * onInternetFail or onInternetSuccess, so the caller can close its spinner before it handles the
 * result.
 */
package com.seltenor.bargain.show.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShowCommentBiz implements IShowCommentBiz {


    @Override
    public void comment(int uid, int sdId, String content, final CommentListener listener) {
        // TextUtils.isEmpty is true for both null and "", so either one is rejected here without a
        // request.
        if (TextUtils.isEmpty(content))
        {
            listener.setContentError();
        }
        else
        {

            Map<String,String>map=new HashMap<>();
            map.put("sdId",String.valueOf(sdId));
            map.put("uid",String.valueOf(uid));
            map.put("content",content);
            OkHttpManager.postUser(Url.COMMENT, map, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    listener.onHideDialog();
                    // The exception message is passed on as is and may be null, so the listener
                    // has to accept a null text.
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
        Map<String,String>map=new HashMap<>();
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
