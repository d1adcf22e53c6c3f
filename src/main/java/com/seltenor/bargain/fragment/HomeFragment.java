/*
 * Builds the home screen: a pull-to-refresh goods grid whose header view holds a banner carousel,
 * a red-packet marquee, three sort tabs and a three-column grid of recent winners. User actions
 * and lifecycle events call HomePresenter, which reports back through the IHomeView callbacks that
 * fill the adapters and the banner. pageIndex, pageSize and type hold the current goods query, and
 * the initial load, refresh, tab switching and load-more all share them. onCreate must build the
 * views and adapters before it creates the presenter and issues the first requests.
 */
package com.seltenor.bargain.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.config.Url;
import com.seltenor.bargain.home.activity.CategoryActivity;
import com.seltenor.bargain.home.activity.DetailActivity;
import com.seltenor.bdl.home.activity.MessageActivity;
import com.seltenor.bdl.home.activity.NewestActivity;
import com.seltenor.bdl.home.adapter.HomeNewAdapter;
import com.seltenor.bdl.home.adapter.MostAdapter;
import com.seltenor.bdl.home.bean.BannerBean;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.bean.WinnerHomeBean;
import com.seltenor.bargain.home.presenter.HomePresenter;
import com.seltenor.bargain.home.presenter.IHomePresenter;
import com.seltenor.bargain.home.view.IHomeView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bargain.user.activity.RedBagActivity;
import com.seltenor.bargain.user.bean.RedBagBalanceBean;
import com.seltenor.bdl.widget.BannerLayout;
import com.seltenor.bdl.widget.DividerGridItemDecoration;
import com.seltenor.bdl.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener, IHomeView {
    @Bind(R.id.recy_most)
    XRecyclerView recyMost;
    @BindString(R.string.app_name)
    String title;

    private RecyclerView.LayoutManager manager;
    private GridLayoutManager gridLayoutManager;
    private MostAdapter mostAdapter;
    private HomeNewAdapter newAdapter;//最新赢家
    private IHomePresenter presenter;

    /**
     * Current goods page, starting at 1. Refresh and tab changes reset it to 1, and load-more
     * increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Goods sort code sent with every goods request. Tab clicks set it to 1, 3 or 5, and refresh
     * and load-more reuse whatever value it holds.
     */
    private int type = 1;

    private TextView tvMosteasy,tvMostnew,tvMosthot;
    private RelativeLayout rlayNewest;
    private RecyclerView recyNew;
    private BannerLayout banner;
    private MarqueeTextView tvMarquee;

    private List<GoodsBean> list_goods;
    /**
     * Last banner list from the presenter. Banner clicks index into it by carousel position, and
     * refresh refetches banners only while it is still null.
     */
    private List<BannerBean> list_banner;

    /**
     * Looks up the widgets inside the inflated header view, not the fragment layout, and routes
     * their clicks to onClick. It must run before initBanner and initNewAdapter, which use banner
     * and recyNew.
     */
    private void initView(View view){
        recyNew = (RecyclerView) view.findViewById(R.id.recy_new);
        banner = (BannerLayout) view.findViewById(R.id.banner);//轮播图
        tvMosteasy = (TextView) view.findViewById(R.id.tv_mosteasy);
        tvMostnew = (TextView) view.findViewById(R.id.tv_mostnew);
        tvMosthot = (TextView) view.findViewById(R.id.tv_mosthot);
        rlayNewest = (RelativeLayout) view.findViewById(R.id.rlay_newest);
        tvMarquee = (MarqueeTextView) view.findViewById(R.id.tv_marquee);//抢红包

        tvMarquee.setOnClickListener(this);
        rlayNewest.setOnClickListener(this);
        tvMosteasy.setOnClickListener(this);
        tvMostnew.setOnClickListener(this);
        tvMosthot.setOnClickListener(this);
        banner.setOnClickListener(this);
    }

    //初始化轮播条
    private void initBanner() {
        // Shows one local image until bannerSuccess replaces it with server URLs.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.home_ad);
        banner.setViewRes(images);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Until banner data arrives, clicks do nothing.
                if (list_banner != null) {
                    String link = list_banner.get(position).getLink();
                    if (!TextUtils.isEmpty(link)) {
                        // A link starting with 'h' opens through ACTION_VIEW. One starting with
                        // 'g' is split on ':' and its second part becomes the goods key, so "g:42"
                        // opens DetailActivity with key "42" and showLatest 1. Any other first
                        // character is ignored.
                        if (link.charAt(0) == 'h') {
                            Uri uri = Uri.parse(link);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else if (link.charAt(0) == 'g') {
                            String[] goodsId = link.split(":");
                            Bundle bundle = new Bundle();
                            bundle.putInt("showLatest", 1);
                            bundle.putString("key", goodsId[1]);
                            toActivity(DetailActivity.class,bundle,0);
                        }
                    }
                }
            }
        });
    }

    //最新赢家
    private void initNewAdapter() {
        newAdapter = new HomeNewAdapter(getActivity());
        // Three winners per row.
        manager = new GridLayoutManager(getActivity(), 3);
        recyNew.setAdapter(newAdapter);
        recyNew.setLayoutManager(manager);
        recyNew.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        newAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                toActivity(DetailActivity.class,
                        String.valueOf(newAdapter.getData().get(position).getId()));
            }
        });
        //倒计时结束刷新
        newAdapter.setOnCountDownFinishedListener(new HomeNewAdapter.OnCountDownFinishedListener() {
            @Override
            public void onFinish() {
                // When an item's countdown ends, the winner list is refetched with the same flag
                // that pull-to-refresh uses.
                presenter.getWinnerList(1);
            }
        });
    }

    private void initMostAdapter(){
        mostAdapter = new MostAdapter(getActivity());
        // The content root is passed only so the header gets layout params. attachToRoot false
        // keeps the view detached until addHeaderView adds it to the list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_head, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        recyMost.addHeaderView(view);
        // Binds the header widgets right after inflation, so the later init steps in onCreate can
        // use them.
        initView(view);
        gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // With 10 goods loaded, positions 0, 1 and 12 span both columns, and positions 2 to 11
            // take one column each. The last full-width position is computed from the live goods
            // count, so it follows every setData and loadMoreData.
            @Override
            public int getSpanSize(int position) {
                // 位置 0、1 以及最后一个占满整行，其余占一列
                return (position == 1 || position == 0 || position == mostAdapter.getGoodsData().size() + 2) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        recyMost.setAdapter(mostAdapter);
        recyMost.setLayoutManager(gridLayoutManager);
        recyMost.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyMost.setLoadingMoreProgressStyle(25);
        recyMost.setRefreshProgressStyle(25);
        recyMost.setArrowImageView(R.mipmap.refresh);
        // Pull-down and pull-up gestures feed onRefreshsData and onLoadMoreData.
        recyMost.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onRefreshsData();
            }

            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        mostAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes getGoodsData directly, and the goods id is passed on as a
                // string.
                toActivity(DetailActivity.class,
                        String.valueOf(mostAdapter.getGoodsData().get(position).getId()));
            }
        });
    }

    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setLeftImage(R.mipmap.home_search).setTitleText(title).setLeftListener(this);
    }

    @Override
    public void onCreate() {
        // Order matters: initMostAdapter inflates the header and assigns banner and recyNew, which
        // initBanner and initNewAdapter then use.
        initMostAdapter();
        initBanner();
        initNewAdapter();
        // The presenter is created only after the adapters exist, because its callbacks write into
        // them. The last argument of each goods request is 0 here, 1 on refresh, 2 on load-more
        // and 3 on a tab change.
        presenter = new HomePresenter(this);
        presenter.getGoodsList(pageIndex,pageSize,type,0);
        presenter.getBannerList(0);
        presenter.getWinnerList(0);
        presenter.getTodayRedBag();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_marquee:
                // A user id of -1 sends the user to login instead of the red-packet screen.
                if (MyApplication.user.getId() == -1) {
                    toActivity(LoginActivity.class);
                } else {
                    toActivity(RedBagActivity.class);
                }
                break;
            case R.id.rlay_newest:
                toActivity(NewestActivity.class);
                break;
            // The tab index for selectMost and the sort code differ: hot is tab 0 with code 1, new
            // is tab 1 with code 3, and easy is tab 2 with code 5.
            case R.id.tv_mosthot:
                selectMost(0);
                getTypeData(1);
                break;
            case R.id.tv_mostnew:
                selectMost(1);
                getTypeData(3);
                break;
            case R.id.tv_mosteasy:
                selectMost(2);
                getTypeData(5);
                break;
            // iv_left is the title bar's left image, wired to this listener in initTitle.
            case R.id.iv_left:
                toActivity(CategoryActivity.class, 0);
                break;
            case R.id.iv_right:
                toActivity(MessageActivity.class);
                break;
        }
    }

    /**
     * Highlights the tab at position 0 (hot), 1 (new) or 2 (easy) with the accent color and the
     * underline drawable, and resets the other two. Any other value changes nothing. setBounds is
     * required because setCompoundDrawables draws a drawable only within bounds that are already
     * set.
     */
    private void selectMost(int position) {
        Drawable drawable = getResources().getDrawable(R.drawable.red_line);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (position == 0) {
            tvMosthot.setTextColor(Color.parseColor("#ed4633"));
            tvMosteasy.setTextColor(Color.parseColor("#8C8C8C"));
            tvMostnew.setTextColor(Color.parseColor("#8C8C8C"));
            tvMosthot.setCompoundDrawables(null, null, null, drawable);
            tvMostnew.setCompoundDrawables(null, null, null, null);
            tvMosteasy.setCompoundDrawables(null, null, null, null);
        } else if (position == 1) {
            tvMosthot.setTextColor(Color.parseColor("#8C8C8C"));
            tvMostnew.setTextColor(Color.parseColor("#ed4633"));
            tvMosteasy.setTextColor(Color.parseColor("#8C8C8C"));
            tvMosthot.setCompoundDrawables(null, null, null, null);
            tvMostnew.setCompoundDrawables(null, null, null, drawable);
            tvMosteasy.setCompoundDrawables(null, null, null, null);
        } else if (position == 2) {
            tvMosthot.setTextColor(Color.parseColor("#8C8C8C"));
            tvMostnew.setTextColor(Color.parseColor("#8C8C8C"));
            tvMosteasy.setTextColor(Color.parseColor("#ed4633"));
            tvMosthot.setCompoundDrawables(null, null, null, null);
            tvMostnew.setCompoundDrawables(null, null, null, null);
            tvMosteasy.setCompoundDrawables(null, null, null, drawable);
        }
    }

    //轮播图数据
    @Override
    public void bannerSuccess(List<BannerBean> bannerList) {
        // URLs are built in list order, so a carousel position maps to the same index in
        // list_banner. Each image path is prefixed with Url.BASE_HEAD_URL.
        list_banner = bannerList;
        List<String> urls = new ArrayList<>();
        for (BannerBean bean : bannerList) {
            urls.add(Url.BASE_HEAD_URL + bean.getImg());
        }
        banner.setViewUrls(urls);
    }

    //商品数据
    @Override
    public void setGoodsData(List<GoodsBean> data) {
        // Replaces the whole goods list for the first page, refresh and tab changes, while
        // loadGoodsMore appends.
        list_goods = data;
        mostAdapter.setData(list_goods);
    }

    //最新赢家数据
    @Override
    public void setWinnerData(List<WinnerHomeBean> data) {
        // Turns each relative countdown into an absolute end time in milliseconds using one shared
        // timestamp. A countdown of 90000 received at time T gives an end time of T + 90000, so
        // every item in a batch counts from the same moment.
        long curTime = System.currentTimeMillis();
        for (WinnerHomeBean bean : data) {
            bean.setEndTime(bean.getCountdown() + curTime);
        }
        newAdapter.setData(data);
    }

    @Override
    public void refreshComplete() {
        // Ends both the refresh and the load-more indicators, since this single callback does not
        // say which request finished. recyMost is checked for null first.
        if (recyMost != null) {
            recyMost.refreshComplete();
            recyMost.loadMoreComplete();
        }
    }

    @Override
    public void loadGoodsMore(List<GoodsBean> data) {
        // Appends a page after the current goods, unlike setGoodsData.
        mostAdapter.loadMoreData(data);
    }

    @Override
    public void setTodaySuccess(RedBagBalanceBean data) {
        // The marquee text is a fixed message with the day's amount from getLucky_money inserted.
        // The trailing spaces are part of the scrolled text.
        tvMarquee.setText("\u51e1\u662f\u53c2\u4e0e\u6241\u62c5\u90ce\u5546\u54c1\u62a2\u8d2d\u8005\uff08\u9664\u7ea2\u5305\u4f59\u989d\u5916\u7684\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f\u6700\u4f4e\u6d88\u8d391\u5143\uff09\u5747\u53ef\u4ee5\u53c2\u4e0e\u6bcf\u592922\uff1a00\u51c6\u65f6\u5f00\u59cb\u7684\u62a2\u7ea2\u5305\u6d3b\u52a8\uff0c\u6301\u7eed\u65f6\u95f430\u5206\u949f\uff0c100%\u80fd\u62a2\u5230\uff0c\u4eca\u65e5\u53d1\u653e\uff1a"
                +data.getLucky_money()+"\u5143\u7ea2\u5305\uff0c\u70b9\u51fb\u67e5\u770b                                                               ");
    }

    //筛选
    private void getTypeData(int type) {
        // Switching tabs restarts paging at page 1 and stores the new sort code, so later
        // refreshes and load-more requests use it.
        pageIndex = 1;
        this.type = type;
        presenter.getGoodsList(pageIndex,pageSize,type,3);
    }

    //下拉刷新
    private void onRefreshsData() {
        // Banners are refetched only if none have arrived yet. Goods restart at page 1 with the
        // current sort code, and winners and the day's red-packet amount are always reloaded. This
        // needs presenter, which onCreate assigns.
        pageIndex = 1;
        if (list_banner == null) {
            presenter.getBannerList(1);
        }
        presenter.getGoodsList(pageIndex,pageSize,type,1);
        presenter.getWinnerList(1);
        presenter.getTodayRedBag();
    }

    //上拉加载
    private void onLoadMoreData() {
        // The page is advanced before the request, so the first load-more after a refresh asks for
        // page 2 with the same size and sort code.
        pageIndex++;
        presenter.getGoodsList(pageIndex,pageSize,type,2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads everything that pull-to-refresh reloads.
        if (!hidden) {
            onRefreshsData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a full refresh.
        onRefreshsData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the winner adapter's refresh timer when the fragment is destroyed. The null check
        // covers destruction before onCreate has built the adapter.
        if (newAdapter != null) {
            newAdapter.cancelRefreshTime();
        }
    }
}
