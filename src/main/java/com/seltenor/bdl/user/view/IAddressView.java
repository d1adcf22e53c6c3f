/*
 * Address list view contract: supply the items, report a deletion by list position, and show or
 * hide an empty view.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.AddressBean;

import java.util.List;

public interface IAddressView extends BaseView {
    void setItems(List<AddressBean> items);
    void deleteSuccess(int position);
    void showEmptyView(boolean isShow);
}
