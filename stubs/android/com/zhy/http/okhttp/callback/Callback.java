package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Replacement for okhttputils' Callback (2.x signatures, without the request id):
 * parseNetworkResponse runs on okhttp's thread, onError/onResponse/inProgress on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    public void inProgress(float progress, long total) {
    }
}
