/*
 * Declares the callbacks through which a product-detail screen receives its data. These are the
 * goods detail, pages of purchase records, the result of a purchase-number request, a
 * machine-picked code, a request to move to payment, and a not-logged-in signal.
 */
package com.seltenor.bargain.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.BuyRecordBean;
import com.seltenor.bdl.home.bean.GoNumberBean;
import com.seltenor.bargain.home.bean.GoodsDetail;
import com.seltenor.bdl.user.bean.CodeBean;

import java.util.List;

public interface IDetailView extends BaseView {
    void setViewData(GoodsDetail data);

    void loadAdapterData(List<BuyRecordBean> data);
    void setAdapterData(List<BuyRecordBean> data);

    void refreshComplete();

    /**
     * 获取购买号码成功
     * @param data
     */
    void setGoNumber(GoNumberBean data);
    /**
     * 无法购买
     */
    void noGoNumber();
    /**
     * 去付款界面
     */
    void toPay();
    /**
     * 机选结果
     */
    void setLuckyCode(CodeBean data);

    /**
     * 没有登录
     */
    void noLogin();
}
