/*
 * Declares the callbacks for another user's profile screen. Each of the shown-items, orders and
 * wins lists has one method that sets it and one that loads more into it, plus callbacks for a
 * lucky-code result and for ending a refresh.
 */
package com.seltenor.bargain.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bargain.user.bean.MyShowBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.bean.WinBean;

import java.util.List;

public interface IOtherUserView extends BaseView {
    void setShowInfo(List<MyShowBean> data);

    void loadShowInfo(List<MyShowBean> data);

    void setOrderInfo(List<OrderBean> data);

    /**
     * 加载更多
     * @param data
     */
    void loadOrderInfo(List<OrderBean> data);

    void setWinInfo(List<WinBean> data);

    /**
     * 加载更多
     * @param data
     */
    void loadWinInfo(List<WinBean> data);

    void setLuckyCode(CodeBean data);

    void refreshComplete();
}
