/*
 * Receives active goods and shop lists. Goods have set and load-more calls, and shops only a set
 * call. refreshComplete and clearData support resetting the screen.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.ActiveGoodsBean;
import com.seltenor.bdl.home.bean.ActiveShopBean;

import java.util.List;

public interface IActiveView extends BaseView {
    void setGoodsData(List<ActiveGoodsBean> goodsList);
    void setShopData(List<ActiveShopBean> shopList);
    void loadGoodsData(List<ActiveGoodsBean> activeGoodsBeanList);
    void refreshComplete();
    void clearData();
}
