/*
 * Fetches and deletes the current user's saved addresses through OkHttpManager and reports back to
 * an OnInternetListener. Both calls read the user id from MyApplication.user and follow the same
 * pattern: onShowDialog before the request, then onHideDialog first in either callback, followed
 * by the error message or the raw response string. Parsing the response is left to the listener.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.AddressBean;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressBiz implements IAddressBiz {
    @Override
    public void getAddress(final OnInternetListener listener) {
        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // The list is fetched with getUser, keyed only by the user id.
        map.put("uid", "" + MyApplication.user.getId());
        OkHttpManager.getUser(Url.ADDRESS_LIST, map, new StringCallback() {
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

    @Override
    public void deleteAddress(List<AddressBean> data, int position, final OnInternetListener listener) {
        // A null or empty list returns without any dialog or callback, so the caller receives no
        // signal at all.
        if (data == null || data.size() == 0) {
            return;
        }
        listener.onShowDialog();
        Map<String, String> params = new HashMap<>();
        // position must be a valid index into data. The server receives the item's id, not the
        // position.
        params.put("id", "" + data.get(position).getId());
        params.put("uid", "" + MyApplication.user.getId());

        OkHttpManager.postUser(Url.DELETE_ADDRESS, params, new StringCallback() {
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
