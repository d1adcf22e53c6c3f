/*
 * Contract the pay-result screen implements so its presenter can push the successful and failed
 * order lists, the refreshed account balance, and which outcome to display.
 */
package com.seltenor.bdl.shop.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.shop.bean.PaySuccessBean;
import com.seltenor.bdl.user.bean.BalanceBean;

import java.util.List;

public interface IPaySuccessView extends BaseView {

    void setPaySuccessData(List<PaySuccessBean> data);

    void setPayErrorData(List<PaySuccessBean> data);

    void setBalance(BalanceBean data);

    void setPayView(boolean isSuccess);
}
