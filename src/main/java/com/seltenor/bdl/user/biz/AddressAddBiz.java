/*
 * Validates an address form and, if every field passes, sends it to the server either as a new
 * address or as an update to an existing one. The checks run in a fixed order and stop at the
 * first failure, so each call reports at most one field error. After validation passes, the
 * listener gets onShowDialog. The request callback then calls onHideDialog, followed by
 * onInternetFail with the error message or onInternetSuccess with the raw response.
 */
package com.seltenor.bdl.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.OkHttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddressAddBiz implements IAddressAddBiz{
    @Override
    public void address(final int id, String consignee, String phone, String province, String city, String area, String detail, boolean isDefault, boolean isAdd, final OnAddressAddFinishedListener listener) {
        if (TextUtils.isEmpty(consignee)) {
            listener.onConsigneeError();
            return;
        }
        // Only the length is checked, and it must be exactly 11 characters: "12345678901" and
        // "1234567890a" both pass, while a 10-digit number fails.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            listener.onPhoneError();
            return;
        }
        if (TextUtils.isEmpty(province)) {
            listener.onProvinceError();
            return;
        }
        if (TextUtils.isEmpty(city)) {
            listener.onCityError();
            return;
        }
        if (TextUtils.isEmpty(area)) {
            listener.onAreaError();
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            listener.onDetailAddressError();
            return;
        }
        String url = "";
        String is_default = "";
        // The boolean is turned into the server flag "Y" or "N".
        if (isDefault) {
            is_default = "Y";
        } else {
            is_default = "N";
        }
        // isAdd picks the endpoint: ADD_ADDRESS when true, UPDATE_ADDRESS otherwise.
        if (isAdd) {
            url = Url.ADD_ADDRESS;
        } else {
            url = Url.UPDATE_ADDRESS;
        }

        listener.onShowDialog();
        Map<String, String> map = new HashMap<>();
        // The id is sent only for updates. When adding, it is left out even if it is nonzero.
        if (!isAdd) {
            map.put("id", "" + id);
        }
        // The user id is read from the shared MyApplication.user, which must be set before this
        // runs.
        map.put("uid", "" + MyApplication.user.getId());
        map.put("contact", consignee);
        map.put("mobile", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("district", area);
        map.put("address", detail);
        map.put("default", is_default);

        OkHttpManager.postUser(url, map, new StringCallback() {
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
