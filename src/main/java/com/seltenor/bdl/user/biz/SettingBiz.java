/*
 * Asks the server whether an app update is available by posting the fixed appId "1" with the
 * caller's versionId and versionMini. The raw response, or the exception message, goes back to the
 * listener, and the dialog stays shown until the callback arrives.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SettingBiz implements ISettingBiz {

    @Override
    public void checkUpdate(String versionId, String versionMini, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // appId is sent as a constant string, and only the two version values change from call to
        // call.
        map.put("appId","1");
        map.put("versionId",versionId);
        map.put("versionMini",versionMini);
        OkHttpManager.post(Url.CHECKUPDATE, map, new StringCallback() {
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
