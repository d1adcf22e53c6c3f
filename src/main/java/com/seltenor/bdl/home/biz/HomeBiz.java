/*
 * Sends four requests through OkHttpManager and hands raw responses to an OnInternetListener,
 * using a dialog argument to decide when the listener's dialog is shown and hidden. The instance
 * field count is shared by the banner, goods and winner success callbacks, so whether one of them
 * hides the dialog depends on which responses arrived earlier on the same HomeBiz. getNoticeList
 * stays outside this scheme and never touches the dialog.
 */
package com.seltenor.bdl.home.biz;

import android.util.Log;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeBiz implements IHomeBiz {
    /**
     * Shared counter of success responses; each goods and winner success resets it to 0 after its
     * check, while banner successes let it climb until 3.
     */
    private int count = 0;

    @Override
    public void getBanner(final int dialog, final OnInternetListener listener) {
        // Only dialog 0 shows the dialog here, but onError below hides it for any dialog value, so
        // a hide can arrive without a matching show.
        if (dialog == 0) {
            listener.onShowDialog();
        }
        OkHttpManager.post(Url.BANNERLIST, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // A banner success hides the dialog it showed (dialog 0), or else when count reaches
                // 3, then resets count to 0.
                count++;
                if (count == 3 || dialog == 0) {
                    count = 0;
                    listener.onHideDialog();
                }
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getGoodsList(int pageIndex, int pageSize, int type, final int dialog,
                             final OnInternetListener listener) {
        // Dialog values 0 and 3 show the dialog here; any other value sends the request without
        // showing it.
        if (dialog == 0 || dialog == 3) {
            listener.onShowDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", String.valueOf(type));
        map.put("apiVersion", "v1");
        OkHttpManager.post(Url.GOODSLIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                count = count + 1;
                Log.d("TAG", "count=" + count + ",dialog" + dialog);
                // Example with dialog 1: two earlier banner successes leave count at 2, this
                // response raises it to 3, and no hide happens; if count was 0 beforehand it
                // becomes 1 and the dialog hides.
                if (dialog == 1) {
                    if (count == 1) {
                        listener.onHideDialog();
                    }
                } else if (dialog == 3) {
                    listener.onHideDialog();
                } else {
                    listener.onHideDialog();
                }
                // Reset after every goods success, clearing any count that banner responses built
                // up, so later banner successes start again from 0.
                count = 0;
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getWinnerList(final int dialog, final OnInternetListener listener) {
        if (dialog == 0) {
            listener.onShowDialog();
        }
        OkHttpManager.post(Url.WINNERFORHOME, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                count = count + 1;
                Log.d("TAG", "count=" + count + ",dialog" + dialog);
                // With dialog 1 the dialog hides only when count is 1. With any other value it
                // hides the dialog it showed, as a goods response does.
                if (dialog == 1) {
                    if (count == 1) {
                        listener.onHideDialog();
                    }
                } else {
                    listener.onHideDialog();
                }
                // Same reset as in getGoodsList: with dialog 1, a winner success and a goods
                // success arriving one after the other each see count 1 and each hide.
                count = 0;
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getNoticeList(final OnInternetListener listener) {
        // No dialog calls here: this GET sends an empty map, and its results never touch count.
        Map<String, String> map = new HashMap<String, String>();
        OkHttpManager.get(Url.NOTICLIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.onInternetSuccess(response);
            }
        });
    }

}
