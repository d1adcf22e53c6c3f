/*
 * Builds the shop home screen. It is a goods grid in an XRecyclerView whose header holds a banner,
 * a three-column countdown grid, a marquee notice and three sort tabs. onCreate wires the views
 * and adapters, then asks an IHomePresenter for goods, banners, winners and notices. The presenter
 * answers through the IHomeView callbacks, which fill the adapters. Paging state (pageIndex,
 * pageSize, type) is shared by the first load, pull-to-refresh, load-more and tab switches; each
 * one resets or advances pageIndex before calling getGoodsList.
 */
package com.seltenor.bdl.fragment;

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
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.activity.ActiveActivity;
import com.seltenor.bdl.home.activity.CategoryActivity;
import com.seltenor.bdl.home.activity.DetailActivity;
import com.seltenor.bdl.home.activity.NewestActivity;
import com.seltenor.bdl.home.activity.PurchaseActivity;
import com.seltenor.bdl.home.adapter.HomeNewAdapter;
import com.seltenor.bdl.home.adapter.MostAdapter;
import com.seltenor.bdl.home.bean.BannerBean;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.bean.WinnerHomeBean;
import com.seltenor.bdl.home.presenter.HomePresenter;
import com.seltenor.bdl.home.presenter.IHomePresenter;
import com.seltenor.bdl.home.view.IHomeView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.RedBagActivity;
import com.seltenor.bdl.widget.BannerLayout;
import com.seltenor.bdl.widget.DividerGridItemDecoration;
import com.seltenor.bdl.widget.MarqueeTextView;
import com.seltenor.bdl.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城主页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, IHomeView {

    private HomeNewAdapter newAdapter;
    private RecyclerView recyNew;

    private BannerLayout banner;
    private MostAdapter mostAdapter;
    @Bind(R.id.recy_most)
    XRecyclerView recyMost;
    private RecyclerView.LayoutManager manager;

    private List<GoodsBean> list_goods;
    /**
     * Stays null until bannerSuccess runs. While it is null, banner clicks do nothing and a
     * refresh asks for banners again.
     */
    private List<BannerBean> list_banner;
    /**
     * The page number starts at 1. Refresh and tab switches set it back to 1, and load-more raises
     * it by one before each request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private GridLayoutManager gridLayoutManager;
    @BindString(R.string.app_name)
    String title;
    private RelativeLayout rlayNewest;
    private TextView tvMosteasy;
    private TextView tvMostnew;
    private TextView tvMosthot;
    /**
     * This sort code goes with every goods request. It starts at 1, the same code the hot tab
     * sends, and only getTypeData changes it.
     */
    private int type = 1;

    private IHomePresenter presenter;

    private MarqueeTextView tvMarquee;

    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setLeftImage(R.mipmap.home_search).setTitleText(title).setRightImage(R.mipmap.category_qr).setLeftListener(this).setRightListener(this);
    }

    @Override
    public void onCreate() {
        // initMostAdapter must run first, because it inflates the header and calls initView. That
        // sets banner and recyNew, which initBanner and initNewAdapter use right after; in any
        // other order those fields are still null.
        initMostAdapter();
        initBanner();
        initNewAdapter();
        presenter = new HomePresenter(this);
        // The last argument tells the call sites apart: 0 here for the first load, 1 for refresh,
        // 2 for load-more and 3 for a tab switch.
        presenter.getGoodsList(pageIndex, pageSize, type,0);
        presenter.getBannerList(0);
        presenter.getWinnerList(0);
        presenter.getNoticeList();
    }

    private void initView(View view) {
        recyNew = (RecyclerView) view.findViewById(R.id.recy_new);
        banner = (BannerLayout) view.findViewById(R.id.banner);
        tvMosteasy = (TextView) view.findViewById(R.id.tv_mosteasy);
        tvMostnew = (TextView) view.findViewById(R.id.tv_mostnew);
        tvMosthot = (TextView) view.findViewById(R.id.tv_mosthot);
        rlayNewest = (RelativeLayout) view.findViewById(R.id.rlay_newest);
        tvMarquee = (MarqueeTextView) view.findViewById(R.id.tv_marquee);
        tvMarquee.setOnClickListener(this);
        rlayNewest.setOnClickListener(this);
        tvMosteasy.setOnClickListener(this);
        tvMostnew.setOnClickListener(this);
        tvMosthot.setOnClickListener(this);

        banner.setOnClickListener(this);
    }

    private void initBanner() {
        // One placeholder image fills the banner until bannerSuccess swaps in the server image
        // URLs.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.image_default);
        banner.setViewRes(images);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (list_banner != null) {
                    String link = list_banner.get(position).getLink();
                    if (!TextUtils.isEmpty(link)) {  //如果有链接
                        // The first character of the link picks the target. 'h' opens the link
                        // with ACTION_VIEW, 'g' opens goods detail, 'l' opens PurchaseActivity and
                        // 'a' opens ActiveActivity. Any other first character does nothing.
                        if (link.charAt(0) == 'h') { //如果是网站链接
                            Uri uri = Uri.parse(link);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } else if (link.charAt(0) == 'g') {
                            // A link such as "g:42" splits into ["g", "42"], so "42" is passed as
                            // the detail key, with showLatest set to 1.
                            String[] goodsId = link.split(":");
                            Bundle bundle = new Bundle();
                            bundle.putInt("showLatest", 1);
                            bundle.putString("key", goodsId[1]);
                            toActivity(DetailActivity.class, bundle, 0);
                        } else if (link.charAt(0) == 'l') {
                            toActivity(PurchaseActivity.class);
                        } else if (link.charAt(0) == 'a') {
                            toActivity(ActiveActivity.class);
                        }
                    }
                }
            }
        });
    }


    private void initNewAdapter() {
        newAdapter = new HomeNewAdapter(getActivity());
        // The manager field ends up holding this three-column manager for recyNew; initMostAdapter
        // keeps its own in gridLayoutManager.
        manager = new GridLayoutManager(getActivity(), 3);
        recyNew.setAdapter(newAdapter);
        recyNew.setLayoutManager(manager);
        recyNew.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        newAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                toActivity(DetailActivity.class, String.valueOf(newAdapter.getData().get(position).getId()));
            }
        });

        // When an item's countdown ends, the winner list is fetched again with the same flag that
        // refresh uses.
        newAdapter.setOnCountDownFinishedListener(new HomeNewAdapter.OnCountDownFinishedListener() {
            @Override
            public void onFinish() {
                 presenter.getWinnerList(1);
            }
        });
    }

    private void initMostAdapter() {
        mostAdapter = new MostAdapter(getActivity());
        // The content view is passed only as the parent for layout params; attach is false because
        // addHeaderView places the header.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_head, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        recyMost.addHeaderView(header);
        initView(header);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Positions 0 and 1 and the position right after the goods rows span both columns; every
        // other position takes one. With 10 goods, positions 0, 1 and 12 are full width and
        // positions 2 to 11 share rows two by two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 1||position == 0||position == mostAdapter.getGoodsData().size() + 2) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        recyMost.setAdapter(mostAdapter);
        recyMost.setLayoutManager(gridLayoutManager);
        recyMost.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyMost.setLoadingMoreProgressStyle(25);
        recyMost.setRefreshProgressStyle(25);
        recyMost.setArrowImageView(R.mipmap.refresh);

        // Pull-down and scroll-to-end both go to the presenter, and refreshComplete later stops
        // both indicators.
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
                toActivity(DetailActivity.class, String.valueOf(mostAdapter.getGoodsData().get(position).getId()));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_marquee: //跑马灯
                // A user id of -1 sends the user to login instead of the red-bag screen.
                if(MyApplication.user.getId() == -1){
                    toActivity(LoginActivity.class);
                }else{
                    toActivity(RedBagActivity.class);
                }
                break;
            case R.id.rlay_newest: //即将揭晓
                toActivity(NewestActivity.class);
                break;
            case R.id.tv_mosthot: //最热
                // Each tab first highlights its own index (0 hot, 1 new, 2 easy), then reloads
                // page 1 with its sort code.
                selectMost(0);
                getTypeData(1);
                break;
            case R.id.tv_mostnew: // 最新
                selectMost(1);
                getTypeData(3);
                break;
            case R.id.tv_mosteasy: // 最容易
                selectMost(2);
                getTypeData(5);
                break;
            // iv_left and iv_right are the title-bar images, whose listeners initTitle sets to
            // this fragment.
            case R.id.iv_left: // 分类
                toActivity(CategoryActivity.class,0);
                break;
            case R.id.iv_right: // 二维码
                toActivity(ShareDialog.class);
                break;
        }
    }

    private void selectMost(int position) {
        Drawable drawable = getResources().getDrawable(R.drawable.red_line);
        // setCompoundDrawables draws the drawable within its own bounds, so without setBounds the
        // underline would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置显示区域
        // The chosen tab gets the highlight colour and the underline, and the other two get the
        // plain colour and no drawable. An index other than 0, 1 or 2 changes nothing.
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

    @Override
    public void bannerSuccess(List<BannerBean> bannerList) {
        // The list is kept in the same order as the URLs, so a banner click at position n reads
        // the link of bean n.
        this.list_banner = bannerList;
        List<String> urls = new ArrayList<>();
        for (BannerBean bean : bannerList) {
            urls.add(Url.BASE_HEAD_URL + bean.getImg());
        }
        banner.setViewUrls(urls);
    }

    @Override
    public void setGoodsData(List<GoodsBean> data) {
        // This replaces the grid's contents, while loadGoodsMore appends a page to them.
        list_goods = data;
        mostAdapter.setData(list_goods);
    }

    @Override
    public void setWinnerData(List<WinnerHomeBean> data) {
        long curTime = System.currentTimeMillis();
        // The server countdown is turned into an absolute end time. A countdown of 5000 received
        // at time t gives an end time of t + 5000 milliseconds.
        for(WinnerHomeBean bean : data){
            bean.setEndTime(bean.getCountdown() + curTime);
        }
        newAdapter.setData(data);
    }

    /**
     * 通知全部刷新获取数据完毕
     */
    @Override
    public void refreshComplete() {
        // recyMost is null once the views are unbound, so a late answer is ignored. Both
        // indicators are stopped because refresh and load-more share this callback.
        if (recyMost != null) {
            recyMost.refreshComplete();
            recyMost.loadMoreComplete();
        }
    }

    /**
     * 加载更多商品列表
     *
     * @param data goodsList 商品列表
     */
    @Override
    public void loadGoodsMore(List<GoodsBean> data) {
        mostAdapter.loadMoreData(data);
    }


    @Override
    public void setTodaySuccess(String data) {
         tvMarquee.setText(data);
    }

    /**
     * 按钮类型更换数据
     * @param type
     */
    private void getTypeData(int type){
        // Going back to page 1 means the next load-more asks for page 2 of the new sort.
        pageIndex = 1;
        this.type = type;
        presenter.getGoodsList(pageIndex, pageSize, type,3);
    }

    private void onRefreshsData(){
        pageIndex = 1;
        // Banners are asked for again only if none have arrived yet.
        if(list_banner == null){
            presenter.getBannerList(1);
        }
        presenter.getGoodsList(pageIndex, pageSize, type,1);
        presenter.getWinnerList(1);
        presenter.getNoticeList();
    }

    private void onLoadMoreData(){
        // The page number is raised before the request, so the first load-more after page 1 asks
        // for page 2.
        pageIndex ++;
        presenter.getGoodsList(pageIndex, pageSize, type,2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, all sections are reloaded.
        if(!hidden){
            onRefreshsData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards the case where the adapter was never created.
        if(newAdapter != null){
            newAdapter.cancelRefreshTime();
        }
    }


}
