/*
 * Callbacks for a goods detail screen. It takes the detail itself and buy records, which have set
 * and load-more calls. It also opens the invite-code and buy-number dialogs, receives the
 * go-number and lucky code, and is told to pay, that no go-number exists, or that no one is logged
 * in.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.BuyRecordBean;
import com.seltenor.bdl.home.bean.GoNumberBean;
import com.seltenor.bdl.home.bean.GoodsDetail;
import com.seltenor.bdl.home.bean.ServiceTimeBean;
import com.seltenor.bdl.user.bean.CodeBean;

import java.util.List;

public interface IDetailView extends BaseView {
    void setViewData(GoodsDetail goodsDetail);

    void setAdapterData(List<BuyRecordBean> list);

    void loadAdapterData(List<BuyRecordBean> list);

    void showInviteCodeDialog(ServiceTimeBean serviceTimeBean);

    void showBuyNumberDialog();

    void setGoNumber(GoNumberBean goNumber);

    void toPay();

    void setLuckyCode(CodeBean codeBean);

    void noGoNumber();

    void noLogin();

    void refreshComplete();
}
