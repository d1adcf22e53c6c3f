/*
 * Loads the home screen's banner, goods list, winner list and daily red-bag data, each with one
 * post through OkHttpManager. The first three share the count field and take a dialog mode, so
 * requests fired together can share one loading dialog. The mode decides whether a call shows the
 * dialog, and each success bumps count and uses mode and count to decide whether to hide it.
 * getTodayRedBag never touches the dialog or count.
 */
package com.seltenor.bargain.home.biz;

import android.util.Log;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeBiz implements IHomeBiz {

    // responses received since the loading dialog was last hidden
    private int count = 0;

    @Override
    public void getBanner(final int dialog, final OnInternetListener listener) {
        // Only mode 0 shows the dialog here; any other mode leaves it as it is.
        if(dialog == 0){
            listener.onShowDialog();
        }
        Map<String, String> map = new HashMap<>();
        OkHttpManager.post(Url.BANNERLIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Errors hide the dialog at once and leave count untouched.
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // count resets only on reaching 3, so a lone banner response, taking count from 0
                // to 1, leaves the dialog up.
                count ++;
                if(count==3){
                    count = 0;
                    listener.onHideDialog();
                }
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getGoodsList(int pageIndex, int pageSize, int type, final int dialog, final OnInternetListener listener) {
        // Modes 0 and 3 show the dialog; mode 1 does not.
        if(dialog == 0||dialog ==3){
            listener.onShowDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", String.valueOf(type));
        OkHttpManager.post(Url.GOODSLIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                count++;
                Log.d("TAG", "count=" + count + ",dialog" + dialog);
                // Mode 1 hides only if this is the first response counted since the last reset;
                // every other mode hides unconditionally.
                if(dialog ==1){
                    if(count ==1){
                        listener.onHideDialog();
                    }
                } else if(dialog == 3){
                    listener.onHideDialog();
                } else {
                    listener.onHideDialog();
                }
                // count is reset whether or not the dialog was hidden. Example in mode 0: a banner
                // response takes count from 0 to 1 without hiding, then a goods response takes it
                // to 2, hides and resets it to 0.
                count = 0;
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getWinnerList(final int dialog, final OnInternetListener listener) {
        if(dialog == 0){
            listener.onShowDialog();
        }
        Map<String, String> map = new HashMap<>();
        OkHttpManager.post(Url.WINNERFORHOME, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onHideDialog();
                listener.onInternetFail(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                count ++;
                Log.d("TAG", "count=" + count + ",dialog" + dialog);
                // Mode 1 hides at count 1; any other mode hides only when this response is the
                // third one counted, and count is reset to 0 either way.
                if(dialog==1){
                    if(count==1){
                        listener.onHideDialog();
                    }
                } else if(count==3){
                    listener.onHideDialog();
                }
                count = 0;
                listener.onInternetSuccess(response);
            }
        });
    }

    @Override
    public void getTodayRedBag(final OnInternetListener listener) {
        // Makes no dialog calls on success or failure.
        Map<String , String> map = new HashMap<>();
        OkHttpManager.post(Url.TODAYREDBAG, map, new StringCallback() {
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
