/*
 * Contract for loading the address list and deleting one entry by position.
 */
package com.seltenor.bdl.user.presenter;

public interface IAddressPresenter {

    void onDestory();

    void getAddress();

    void deleteAddress(int position);
}
