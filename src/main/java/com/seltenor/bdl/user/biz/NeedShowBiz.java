/*
 * Checks a show post's images and text, then uploads the file paths together with shop id, text
 * and user id in one request through OkHttpManager.postFileShow. The checks stop at the first
 * failure, and the dialog is shown only once both pass.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;
import android.util.Log;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NeedShowBiz implements INeedShowBiz {
    @Override
    public void addShow(List<String> list, String content, int goodsId , final OnAddShowFinishedListener listener) {
        // At least one path is required. The paths themselves are not checked here.
        if (list == null || list.size() == 0) {
            listener.onFileError();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            listener.onContentError();
            Log.e("TAG", content);
            return;
        } else if (content.length() < 10) {
            listener.onContentError();
            return;
        }
        listener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // goodsId is sent under the key shopId, and the text under the key title.
        params.put("shopId", String.valueOf(goodsId));
        // content is sent exactly as typed, e.g. "100%" and "a+b" stay so.
        params.put("title", content);
        // The user id comes from MyApplication.user, which must be set before posting.
        params.put("uid", "" + MyApplication.user.getId());
        Log.e("TAG", content);
        OkHttpManager.postFileShow(Url.ADD_SHOW, list, params, new StringCallback() {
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
