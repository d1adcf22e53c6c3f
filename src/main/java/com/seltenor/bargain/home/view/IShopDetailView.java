/*
 * Declares the single callback that hands a shop's detail data to its view.
 */
package com.seltenor.bargain.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.ShopDetailBean;

public interface IShopDetailView extends BaseView {
    void setData(ShopDetailBean data);
}
