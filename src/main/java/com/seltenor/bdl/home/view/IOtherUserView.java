/*
 * Shows another user's data. A level and a lucky code arrive as single beans. Three lists, for
 * win, order and show records, each have a set call and a load call. refreshComplete ends a
 * refresh.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.LevelBean;
import com.seltenor.bdl.user.bean.MyShowBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.bean.WinBean;

import java.util.List;

public interface IOtherUserView extends BaseView {
    void setLevel(LevelBean levelBean);

    void setLuckyCode(CodeBean luckyCode);

    void setWinInfo(List<WinBean> winInfo);

    void setOrderInfo(List<OrderBean> orderInfo);

    void setShowInfo(List<MyShowBean> showInfo);

    void loadWinInfo(List<WinBean> winInfo);

    void loadOrderInfo(List<OrderBean> orderInfo);

    void loadShowInfo(List<MyShowBean> showInfo);

    void refreshComplete();
}
