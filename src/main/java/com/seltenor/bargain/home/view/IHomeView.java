/*
 * Declares the callbacks for a home fragment. They deliver the banner list, the first page and
 * further pages of goods, recent winner entries, and today's red-bag balance, and they close the
 * pull-to-refresh indicator.
 */
package com.seltenor.bargain.home.view;

import com.seltenor.bdl.base.BaseFragmentView;
import com.seltenor.bdl.home.bean.BannerBean;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.bean.WinnerHomeBean;
import com.seltenor.bargain.user.bean.RedBagBalanceBean;

import java.util.List;

public interface IHomeView extends BaseFragmentView {
    void bannerSuccess(List<BannerBean> data);

    void refreshComplete();//关闭刷新

    void setGoodsData(List<GoodsBean> data);
    /**
     * 设置中奖信息
     * @param data
     */
    void setWinnerData(List<WinnerHomeBean> data);

    void loadGoodsMore(List<GoodsBean> data);

    /**
     * 设置今日红包余额
     * @param info
     */
    void setTodaySuccess(RedBagBalanceBean info);
}
