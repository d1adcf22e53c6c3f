/*
 * Checks that phone and content are non-empty, then posts the feedback and passes on the response,
 * hiding the dialog in both callbacks before reporting.
 */
package com.seltenor.bargain.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bargain.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OpinionBiz implements IOpinionBiz {
    @Override
    public void addOpinion(String phone, String content, int type, final OnAddOpinionListener listener) {
        // The phone is only checked for emptiness; there is no 11-character rule here as in the
        // address and register forms.
        if (TextUtils.isEmpty(phone)) {
            listener.onPhoneError();
            return;
        }

        if (TextUtils.isEmpty(content)) {
            listener.onContentError();
            return;
        }

        listener.onShowDialog();

        Map<String, String> map = new HashMap<>();
        // type is sent as its decimal string, contactWay is a fixed value, and contactInfo carries
        // the phone.
        map.put("fbType", String.valueOf(type));
        map.put("contactWay", "3");
        map.put("contactInfo", phone);
        map.put("fbContent", content);

        OkHttpManager.post(Url.ADDPINION, map, new StringCallback() {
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
