/*
 * Declares listing the user's addresses and deleting the address at a given position in a list the
 * caller holds.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.AddressBean;

import java.util.List;

public interface IAddressBiz {
    void getAddress(OnInternetListener listener);
    void deleteAddress(List<AddressBean> data, int position, OnInternetListener listener);
}
