/*
 * Callbacks a payment presenter drives on its screen: a finished order result, starting an Alipay
 * or WeChat payment, and finishing balance payments.
 */
package com.seltenor.bdl.shop.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.shop.bean.PayBean;
import com.seltenor.bdl.shop.bean.WXBean;

public interface IPayView extends BaseView {

    void getPaySuccess(PayBean payBean);

    void toAlipay(String data);

    void wxPay(WXBean data);

    void toPay();

    void balancePayFinished(String message);

}
