/*
 * Contract for saving an address form and for releasing the view.
 */
package com.seltenor.bdl.user.presenter;

public interface IAddressAddPresenter {

    void onDestory();

    void addAddress(int id, String consignee, String phone, String province, String city, String area, String detail_address, boolean isDefault, boolean add);
}
