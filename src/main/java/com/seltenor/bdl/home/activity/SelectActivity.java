/*
 * Lists goods in a two-column grid, either for one category with pull-to-refresh and paging, or
 * for a search keyword in a single unpaged request. initTitle reads the intent extras that
 * onCreate then uses to choose which request to make, so it must run first. The presenter answers
 * through setSelectData, loadData and refreshComplete. A cart tap goes through addToCart and, on
 * success, addCartSuccess raises the cart badge. Tapping the cart icon in the title ends the
 * screen with result SHOP.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.SelectAdapter;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.home.presenter.ISelectPresenter;
import com.seltenor.bdl.home.presenter.SelectPresenter;
import com.seltenor.bdl.home.view.ISelectView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.widget.DividerGridItemDecoration;

import java.util.List;

public class SelectActivity extends BaseActivity implements
        OnItemClickListener, ISelectView, View.OnClickListener {


    private SelectAdapter adapter;
    @Bind(R.id.recy_select)
    XRecyclerView recySelect;

    private GridLayoutManager manager;
    private ISelectPresenter presenter;

    private int cateId;
    private String cateName;
    private String keyword;

    /**
     * pageIndex starts at 1 and pageSize stays at 10; refresh resets the index and load more
     * advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_select;
    }

    @Override
    public void onCreate() {
        manager = new GridLayoutManager(this, 2);
        adapter = new SelectAdapter(this);
        adapter.setmItemClickListener(this);
        // header and footer rows span the full width
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 10 goods, positions 0 and 11 take both columns, and positions 1 to 10 take
                // one column each.
                if (position == 0 || position == adapter.getData().size() + 1)
                    return manager.getSpanCount();
                return 1;
            }
        });
        recySelect.setAdapter(adapter);
        recySelect.setLayoutManager(manager);
        recySelect.addItemDecoration(new DividerGridItemDecoration(this, true));

        recySelect.setLoadingMoreProgressStyle(25);
        recySelect.setRefreshProgressStyle(25);
        recySelect.setArrowImageView(R.mipmap.refresh);

        recySelect.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // The last argument tells the presenter which kind of load this is: 0 for the
                // first load, 1 for refresh, 2 for load more.
                presenter.getSelectData(cateId, pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getSelectData(cateId, pageIndex, pageSize, 2);
            }
        });

        presenter = new SelectPresenter(this);
        // cateId takes precedence over keyword; when cateId is -1 and keyword is empty, no request
        // is made.
        if (cateId != -1)
            presenter.getSelectData(cateId, pageIndex, pageSize, 0);
        else if (!TextUtils.isEmpty(keyword)) {
            // searchGoods takes no page arguments, so refresh and load-more are switched off for
            // keyword results.
            recySelect.setLoadingMoreEnabled(false);
            recySelect.setPullRefreshEnabled(false);
            presenter.searchGoods(keyword);
        }
    }

    @Override
    public void initTitle() {
        cateName = getIntent().getStringExtra("cateName");
        // onCreate relies on these fields; until this line runs, cateId still holds 0, not the -1
        // default.
        cateId = getIntent().getIntExtra("cateId", -1);
        keyword = getIntent().getStringExtra("keyword");
        mTitleBuilder.setTitleText(cateName)
                .setRightImage(R.mipmap.shop_white).setRightListener(this)
                .setNumber(MyApplication.NUMBER);
    }

    @Override
    public void onItemClick(View v, int position) {
        if (v.getId() == R.id.iv_cart) {
            // The cart counts rise in addCartSuccess, once the server has taken the goods.
            presenter.addToCart(adapter.getData().get(position).getId());
        } else
            toActivity(DetailActivity.class, String.valueOf(adapter.
                    getData().get(position).getId()));
    }

    /**
     * Result code returned to the caller when the user leaves through the cart icon in the title.
     */
    public static final int SHOP = 1;

    @Override
    public void setSelectData(List<GoodsBean> data) {
        adapter.setData(data);
    }

    @Override
    public void loadData(List<GoodsBean> data) {
        adapter.loadData(data);
    }

    @Override
    public void refreshComplete() {
        // Both are stopped because this one callback ends an initial load, a refresh or a load
        // more.
        recySelect.loadMoreComplete();
        recySelect.refreshComplete();
    }

    @Override
    public void addCartSuccess() {
        ++MyApplication.NUMBER;
        // The title badge adds one to its own number instead of re-reading NUMBER, so the two
        // differ if they started out different.
        mTitleBuilder.setNumber(mTitleBuilder.getNumber() + 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_right) {
            setResult(SHOP);
            finish();
        }
    }
}
