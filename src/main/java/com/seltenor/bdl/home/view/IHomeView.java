package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseFragmentView;
import com.seltenor.bdl.home.bean.BannerBean;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.bean.WinnerHomeBean;

import java.util.List;

/**
 * Goods have set and load-more variants; banners, winners and the notice text are set once.
 */
public interface IHomeView extends BaseFragmentView {
    void bannerSuccess(List<BannerBean> bannerBeanList);

    void setWinnerData(List<WinnerHomeBean> winnerList);

    void setTodaySuccess(String noticeText);

    void setGoodsData(List<GoodsBean> goodsBeanList);

    void loadGoodsMore(List<GoodsBean> goodsBeanList);

    void refreshComplete();
}
