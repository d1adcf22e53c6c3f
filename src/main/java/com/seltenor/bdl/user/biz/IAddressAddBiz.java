/*
 * Declares the add-or-update address operation, with a listener that adds one error callback per
 * form field to the network callbacks.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IAddressAddBiz {
    interface OnAddressAddFinishedListener extends OnInternetListener {
        void onConsigneeError();
        void onPhoneError();
        void onProvinceError();
        void onCityError();
        void onAreaError();
        void onDetailAddressError();
    }

    void address(int id, String consignee, String phone, String province, String city, String area, String detail, boolean isDefault, boolean isAdd, OnAddressAddFinishedListener listener);
}
