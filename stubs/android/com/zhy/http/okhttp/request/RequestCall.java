package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for okhttputils' RequestCall: runs the built request asynchronously on the
 * shared client and hands the outcome to the Callback on the Android main thread.
 * A non-2xx status is an error.
 */
public class RequestCall {

    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        final Handler main = OkHttpUtils.getInstance().getMainHandler();
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                postError(main, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A call that was cancelled after its response arrived is still parsed and
                    // delivered here; okhttputils checks isCanceled first and reports an error.
                    if (!response.isSuccessful()) {
                        postError(main, callback, call, new IOException(
                                "HTTP " + response.code() + " for " + call.request().url()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response);
                    main.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    postError(main, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private static void postError(Handler main, final Callback callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
