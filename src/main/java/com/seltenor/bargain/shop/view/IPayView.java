/*
 * Callbacks through which the payment view gets WeChat pay data, an Alipay order string, a
 * balance-payment message and payment success data.
 */
package com.seltenor.bargain.shop.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.shop.bean.PayBean;
import com.seltenor.bdl.shop.bean.WXBean;

public interface IPayView extends BaseView {
    void wxPay(WXBean data);
    void toPay();
    void getPaySuccess(PayBean data);
    void toAlipay(String orderInfo);
    void balancePayFinished(String message);
}
