/*
 * Address-adding view contract: one error callback per input field and one success callback.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IAddressAddView extends BaseView {
    void provinceError();
    void cityError();
    void areaError();
    void consigneeError();
    void phoneError();
    void detailAddressError();
    void addAddressSuccess();
}
