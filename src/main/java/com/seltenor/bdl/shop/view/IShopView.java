/*
 * Contract for the cart fragment: adapter data, clearing, empty-state toggling, ending a pull
 * refresh, and reporting which row a deletion removed.
 */
package com.seltenor.bdl.shop.view;

import com.seltenor.bdl.base.BaseFragmentView;
import com.seltenor.bdl.shop.bean.CartBean;

import java.util.List;

public interface IShopView extends BaseFragmentView {

    void clearAdapter();

    void showEmptyView();

    void hideEmptyView();

    void refreshComplete();

    void setShopAdapterData(List<CartBean> data);

    void deleteSuccess(int position);
}
