/*
 * Shows a two-column grid of limited-purchase goods with pull-to-refresh and load-more. onCreate
 * sends the first page request, then builds the adapter and the grid. A span lookup lets the first
 * and last rows fill the whole width. Page requests carry a mode flag: 0 at start, 1 on refresh, 2
 * on load-more. The presenter answers through setData, loadAdapterData and refreshComplete.
 * Tapping a goods cell opens DetailActivity with that goods id as a string.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.PurchaseAdapter;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.presenter.IPurchasePresenter;
import com.seltenor.bdl.home.presenter.PurchasePresenter;
import com.seltenor.bdl.home.view.IPurchaseView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.widget.DividerGridItemDecoration;

import java.util.List;

public class PurchaseActivity extends BaseActivity implements IPurchaseView {
    @Bind(R.id.recy_purchase)
    XRecyclerView recyPurchase;
    private IPurchasePresenter presenter;
    /**
     * A refresh resets the page number to 1, and a load-more raises it by one before the request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private PurchaseAdapter adapter;
    private GridLayoutManager manager;

    @Override
    public int setContent() {
        return R.layout.activity_purchase;
    }

    @Override
    public void onCreate() {
        presenter = new PurchasePresenter(this);
        // This request goes out before the adapter below exists, so setData must not be called
        // back until onCreate has finished.
        presenter.getPurchaseList(pageIndex, pageSize, 0);

        adapter = new PurchaseAdapter(this);
        manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header and footer take the full row
                return position == 0 || position == adapter.getGoodsData().size() + 1 ? manager.getSpanCount() : 1;
            }
        });
        recyPurchase.setAdapter(adapter);
        recyPurchase.setLayoutManager(manager);
        recyPurchase.addItemDecoration(new DividerGridItemDecoration(this));
        recyPurchase.setLoadingMoreProgressStyle(25);
        recyPurchase.setRefreshProgressStyle(25);
        recyPurchase.setArrowImageView(R.mipmap.refresh); //更换图片
        recyPurchase.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getPurchaseList(pageIndex,pageSize,1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getPurchaseList(pageIndex, pageSize, 2);
            }
        });
        adapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position is used directly as the index into getGoodsData(), and the goods id is
                // passed on as a string.
                toActivity(DetailActivity.class, String.valueOf(adapter.getGoodsData().get(position).getId()));
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("限购专区");
    }

    @Override
    public void setData(List<GoodsBean> data) {
        adapter.setData(data);
    }

    /**
     * One callback ends both a refresh and a load-more, so both indicators are stopped.
     */
    @Override
    public void refreshComplete() {
        recyPurchase.refreshComplete();
        recyPurchase.loadMoreComplete();
    }

    @Override
    public void loadAdapterData(List<GoodsBean> data) {
        adapter.loadMoreData(data);
    }
}
