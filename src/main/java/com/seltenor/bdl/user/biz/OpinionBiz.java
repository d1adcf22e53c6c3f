/*
 * Sends user feedback after checking that the phone and content are not empty, stopping at the
 * first empty field. The request goes through plain OkHttpManager.post and carries no user id, and
 * the phone is sent as contactInfo.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OpinionBiz implements IOpinionBiz {
    @Override
    public void addOpinion(String phone, String content, int type, final OnAddOpinionListener listener) {
        // Only emptiness is checked here. Unlike the address form, a phone of any length is
        // accepted.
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
        // The feedback type goes out as its decimal string under fbType.
        map.put("fbType", String.valueOf(type));
        map.put("contactWay", "3"); //固定值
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
