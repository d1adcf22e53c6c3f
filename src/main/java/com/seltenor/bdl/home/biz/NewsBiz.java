/*
 * Requests one page of a news list by GET and reports the raw response string to the listener. The
 * loading dialog is shown before the request and hidden on either outcome, before the result is
 * passed on, so the listener never sees a result while the dialog is still up.
 */
package com.seltenor.bdl.home.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Fetches one page of the news list of a news type.
 */
public class NewsBiz implements INewsBiz {
    @Override
    public void getNewsList(int pageIndex, int pageSize, int newsType, final OnInternetListener listener) {
        // Shown before the request starts; both the error and the response path hide it again.
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // Every query value is sent as a string, so the ints are converted here.
        map.put("newsType", String.valueOf(newsType));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        OkHttpManager.get(Url.NEWSLIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                // Only the message text reaches the listener, and Exception.getMessage() can be
                // null.
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onHideDialog();
                // The body is passed on unparsed; turning it into beans is left to the listener.
                listener.onInternetSuccess(response);
            }
        });
    }
}
