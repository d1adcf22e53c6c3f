/*
 * Uploads a new avatar file and updates the user's sex on the server, passing outcomes to the
 * listener. Both operations call onShowDialog first, and each callback calls onHideDialog before
 * reporting the message or the raw response. The sex update reads the user id from
 * MyApplication.user, while the avatar upload hands only the file to OkHttpManager.postHeadFile.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InformationBiz implements IInformationBiz {
    @Override
    public void updateAvatar(String path, final onUpdateFinishedListener listener) {
        boolean error = false;
        // An empty or null path stops the upload: the listener gets onPathError and no dialog is
        // shown.
        if (TextUtils.isEmpty(path)) {
            listener.onPathError();
            error = true;
        }
        if (!error) {
            listener.onShowDialog();
            // The only requirement before building the File and handing it to the upload is that
            // the path is not empty.
            File file = new File(path);
            OkHttpManager.postHeadFile(Url.UPDATE_AVATAR, file, new StringCallback() {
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

    @Override
    public void updateSexInfo(int sex, final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // sex is sent as its decimal string, so 1 becomes "1". No range check is made here.
        params.put("sex", "" + sex);
        params.put("uid", "" + MyApplication.user.getId());
        OkHttpManager.postUser(Url.UPDATE_INFO, params, new StringCallback() {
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
