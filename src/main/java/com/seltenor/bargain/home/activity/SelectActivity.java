/*
 * Lists goods in a two-column pull-to-refresh grid, either for a category or for a keyword search,
 * both taken from the intent. initTitle reads the category id, name and keyword, and onCreate
 * depends on them, so initTitle must run before onCreate; otherwise cateId would still be 0 rather
 * than -1 and a category load would start. Category mode loads page by page through the presenter,
 * which answers via setSelectData, loadData and refreshComplete. Search mode turns off paging and
 * refresh and makes a single searchGoods call. Tapping an item either adds it to the cart or opens
 * its detail screen.
 */
package com.seltenor.bargain.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bargain.home.adapter.SelectAdapter;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bargain.home.presenter.ISelectPresenter;
import com.seltenor.bargain.home.presenter.SelectPresenter;
import com.seltenor.bargain.home.view.ISelectView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.widget.DividerGridItemDecoration;

import java.util.List;

public class SelectActivity extends BaseActivity implements OnItemClickListener,ISelectView,View.OnClickListener {

    /**
     * Result code passed back to the caller when the title's cart image is tapped.
     */
    public static final int SHOP = 0x01;
    @Bind(R.id.recy_select)
    XRecyclerView recySelect;
    private String title;
    private int cateId;
    private String keyword;
    private GridLayoutManager manager;
    private SelectAdapter adapter;
    private ISelectPresenter presenter;
    /**
     * Current page, starting at 1; it is reset on refresh and advanced on load more.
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
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and data size + 1 take the full row, and every other position takes
                // one of two columns. With 10 goods, positions 0 and 11 span both columns, and
                // positions 1 to 10 form five pairs.
                return (position == 0 || position == adapter.getData().size() + 1) ? manager.getSpanCount() : 1;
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
                // The last argument tells the presenter which request this is: 0 for the first
                // load, 1 for refresh, 2 for load more.
                pageIndex = 1;
                presenter.getSelectData(cateId, pageIndex, pageSize,1);

            }

            @Override
            public void onLoadMore() {

                // The page is advanced before the request, so the first load more after the
                // initial page asks for page 2 of 10 items.
                pageIndex += 1;
                presenter.getSelectData(cateId, pageIndex, pageSize,2);
            }
        });

        presenter = new SelectPresenter(this);
        // When cateId is -1 and the keyword is empty, nothing is requested and the grid stays
        // empty.
        if(cateId != -1 ) {
            presenter.getSelectData(cateId, pageIndex, pageSize, 0);
        } else if(!TextUtils.isEmpty(keyword)){
            // Search results arrive in one call, so paging and pull-to-refresh are switched off to
            // keep the category listeners from firing with cateId -1.
            recySelect.setLoadingMoreEnabled(false);
            recySelect.setPullRefreshEnabled(false);
            presenter.searchGoods(keyword);
        }



    }


    @Override
    public void initTitle() {
        title = getIntent().getStringExtra("cateName");
        cateId = getIntent().getIntExtra("cateId", -1);
        keyword = getIntent().getStringExtra("keyword");

        mTitleBuilder.setTitleText(title).setRightImage(R.mipmap.shop_white).setRightListener(this).setNumber(MyApplication.NUMBER);


    }


    @Override
    public void onItemClick(View v, int position) {
        // The cart icon bumps the global count straight away, while the title badge is raised only
        // in addCartSuccess.
        if (v.getId() == R.id.iv_cart) {
            presenter.addToCart(adapter.getData().get(position).getId());
            MyApplication.NUMBER++;
        } else {
            // The goods id is passed to the detail screen as a string.
            toActivity(DetailActivity.class,adapter.getData().get(position).getId()+"");
        }
    }

    /**
     * 设置请求到的数据
     *
     * @param data
     */
    @Override
    public void setSelectData(final List<GoodsBean> data) {
        adapter.setData(data);
    }

    @Override
    public void loadData(List<GoodsBean> data) {
        adapter.loadData(data);
    }

    @Override
    public void refreshComplete() {
            // This callback does not say whether a refresh or a load more finished, so both
            // indicators are stopped.
            recySelect.loadMoreComplete();
            recySelect.refreshComplete();
    }

    @Override
    public void addCartSuccess() {
        mTitleBuilder.setNumber(mTitleBuilder.getNumber()+1);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_right){
            // Returns SHOP to the caller instead of opening the cart from here.
            setResult(SHOP);
            finish();
        }
    }
}
