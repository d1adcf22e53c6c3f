/*
 * ShopDetailPresenter calls setData only when the shop detail response has status one.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.ShopDetailBean;

public interface IShopDetailView extends BaseView {
    void setData(ShopDetailBean shopDetailBean);
}
