/*
 * Posts the app's version fields to the update-check endpoint and passes on the raw response or
 * error message, hiding the dialog before either result.
 */
package com.seltenor.bargain.user.biz;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SettingBiz implements ISettingBiz {
    @Override
    public void checkUpdate(String versionId, String versionMini, final OnInternetListener listener) {

        listener.onShowDialog();

        Map<String, String> map = new HashMap<>();
        // appId is the same fixed value on every call, while versionId and versionMini are sent
        // exactly as passed, with no empty check.
        map.put("appId", "1");
        map.put("versionId", versionId);
        map.put("versionMini", versionMini);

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
