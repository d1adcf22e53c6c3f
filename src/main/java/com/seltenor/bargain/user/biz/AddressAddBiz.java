/*
 * Validates an address form field by field, then posts it to the add or update endpoint and passes
 * the outcome to the listener. Each check reports one error callback and returns, so only the
 * first failing field is reported. The dialog is shown only after validation passes, and both
 * network callbacks hide it before reporting success or failure.
 */
package com.seltenor.bargain.user.biz;

import android.text.TextUtils;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.config.Url;
import com.seltenor.bargain.utils.OkHttpManager;
import com.seltenor.bdl.user.biz.IAddressAddBiz;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddressAddBiz implements IAddressAddBiz {
    @Override
    public void address(final int id, String consignee, String phone, String province, String city, String area, String detail, boolean isDefault, final boolean isAdd, final OnAddressAddFinishedListener listener) {
        if (TextUtils.isEmpty(consignee)) {
            listener.onConsigneeError();
            return;
        }

        // Only the length is checked: the phone must be exactly 11 characters, and digits are not
        // verified.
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

        String is_default;
        if (isDefault) {
            is_default = "Y";
        } else {
            is_default = "N";
        }

        String url;
        // isAdd chooses the endpoint and, below, whether id is sent. An update carries id and an
        // add does not.
        if (isAdd) {
            url = Url.ADD_ADDRESS;
        } else {
            url = Url.UPDATE_ADDRESS;
        }

        listener.onShowDialog();

        Map<String, String> map = new HashMap<>();
        if (!isAdd) {
            map.put("id", "" + id);
        }
        // MyApplication.user must be set, otherwise getId() fails before any request is sent.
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
