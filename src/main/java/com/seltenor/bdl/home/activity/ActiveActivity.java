/*
 * Shows a horizontal strip of shops above a two-column, pull-to-refresh grid of the selected
 * shop's goods. Startup calls getShopList. setShopData then picks the first shop and requests its
 * goods, and results come back through setGoodsData, loadGoodsData, refreshComplete and clearData.
 * The listeners share shopId, pageIndex and oldPosition. Each goods request passes a last argument
 * of 0 after a shop change, 1 for a refresh or an expired countdown, and 2 for the next page.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.ActiveGoodsAdapter;
import com.seltenor.bdl.home.adapter.ActiveShopAdapter;
import com.seltenor.bdl.home.bean.ActiveGoodsBean;
import com.seltenor.bdl.home.bean.ActiveShopBean;
import com.seltenor.bdl.home.presenter.ActivePresenter;
import com.seltenor.bdl.home.presenter.IActivePresenter;
import com.seltenor.bdl.home.view.IActiveView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.widget.DividerGridItemDecoration;

import java.util.List;

public class ActiveActivity extends BaseActivity implements IActiveView {
    @Bind(R.id.recy_shop)
    RecyclerView recyShop;
    @Bind(R.id.recy_goods)
    XRecyclerView recyGoods;

    private ActiveShopAdapter shopAdapter;
    private ActiveGoodsAdapter goodsAdapter;

    private IActivePresenter presenter;

    private GridLayoutManager manager;
    /**
     * oldPosition starts at 0, matching the first shop that setShopData selects, so tapping that
     * shop first does nothing.
     */
    private int oldPosition;
    private int pageIndex = 1;
    private int shopId;//当前的企业id
    private int pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_active;
    }

    @Override
    public void onCreate() {
        shopAdapter = new ActiveShopAdapter(this);
        recyShop.setAdapter(shopAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyShop.setLayoutManager(linearLayoutManager);

        // the refresh header and the load-more footer span the full width
        manager = new GridLayoutManager(this, 2);
        // The lookup reads goodsAdapter only when the grid lays out, so it can be installed before
        // the adapter is created below.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 10 goods, positions 0 and 11 take both columns, and positions 1 to 10 take
                // one column each.
                return (position == 0 || position == (goodsAdapter.getData().size() + 1)) ?
                        manager.getSpanCount() : 1;
            }
        });

        goodsAdapter = new ActiveGoodsAdapter(this);
        recyGoods.setAdapter(goodsAdapter);
        recyGoods.setLayoutManager(manager);
        recyGoods.addItemDecoration(new DividerGridItemDecoration(this));
        recyGoods.setLoadingMoreProgressStyle(25);
        recyGoods.setRefreshProgressStyle(25);
        recyGoods.setArrowImageView(R.mipmap.refresh);
        recyGoods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. Load-more increments first, so the first load-more
                // after a refresh asks for page 2.
                pageIndex = 1;
                presenter.getGoodsList(shopId, pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                presenter.getGoodsList(shopId, pageIndex, pageSize, 2);
            }
        });
        // When an item's countdown ends, the list reloads from page 1 with the same mode value as
        // a pull-to-refresh.
        goodsAdapter.setOnCountDownFinishedListener(new ActiveGoodsAdapter.OnCountDownFinishedListener() {
            @Override
            public void onFinish() {
                pageIndex = 1;
                presenter.getGoodsList(shopId, pageIndex, pageSize, 1);
            }
        });
        // The listeners above reference presenter only when they fire, so creating it here, before
        // getShopList, is enough.
        presenter = new ActivePresenter(this);
        presenter.getShopList();
        setListener();
    }

    private void setListener() {
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap on the already selected shop is ignored. Otherwise paging restarts, the
                // adapter marks the new position, and shopId comes from the tapped item before the
                // request.
                if (oldPosition != position) {
                    pageIndex = 1;
                    shopAdapter.setPosition(position);
                    shopId = shopAdapter.getData().get(position).getId();
                    presenter.getGoodsList(shopId, pageIndex, pageSize, 0);
                    oldPosition = position;
                }
            }
        });

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens DetailActivity with the tapped item's id converted to a string.
                toActivity(DetailActivity.class,
                        String.valueOf(goodsAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("活动专区");
    }

    @Override
    public void setShopData(List<ActiveShopBean> data) {
        // An empty shop list makes data.get(0) throw. pageIndex is not reset here, so the first
        // load uses its initial value of 1.
        shopAdapter.setData(data);
        shopId = data.get(0).getId();
        presenter.getGoodsList(shopId, pageIndex, pageSize, 0);
    }

    @Override
    public void setGoodsData(List<ActiveGoodsBean> data) {
        setEndTime(data);
        goodsAdapter.setData(data);
    }

    @Override
    public void loadGoodsData(List<ActiveGoodsBean> data) {
        setEndTime(data);
        goodsAdapter.loadData(data);
    }

    /**
     * Turns each item's relative countdown into an absolute end time using one timestamp for the
     * whole batch. For example, a countdown C read at time T gives an end time of T + C.
     */
    private void setEndTime(List<ActiveGoodsBean> data) {
        long curTime = System.currentTimeMillis();
        for(ActiveGoodsBean bean : data) {
            bean.setEndTime(bean.getCountdown() + curTime);
        }
    }

    @Override
    public void refreshComplete() {
        // Both stop calls are made because one callback serves refresh and load-more alike, and
        // either may be in progress.
        recyGoods.refreshComplete();
        recyGoods.loadMoreComplete();
    }

    @Override
    public void clearData() {
        goodsAdapter.clearData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate created the adapter.
        if (goodsAdapter != null) {
            goodsAdapter.cancelRefreshTime();
        }
    }
}
