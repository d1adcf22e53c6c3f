package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Replacement for okhttputils' StringCallback: the response body as a String.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
