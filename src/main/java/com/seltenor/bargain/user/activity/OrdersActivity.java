/*
 * Paged list of the current user's orders in a pull-to-refresh list. The first load, a pull
 * refresh and load-more all call the same presenter query, with the page number and a trailing
 * mode value of 0, 1 or 2. Results come back through setOrderData, which replaces the rows, or
 * loadMore, which appends them. Tapping an order's lucky-code button remembers the row and asks
 * the presenter for that order's codes. When they arrive, setCodeSuccess opens a dialog activity
 * that shows them next to the winning code.
 */
package com.seltenor.bargain.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bargain.home.activity.DetailActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bargain.user.adapter.OrdersAdapter;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.presenter.IOrderPresenter;
import com.seltenor.bdl.user.presenter.OrderPresenter;
import com.seltenor.bdl.user.view.IOrderView;
import com.seltenor.bargain.widget.LuckyNumberDialog;

import java.util.List;

public class OrdersActivity extends BaseActivity implements IOrderView, OnItemClickListener {

    @Bind(R.id.recy_orders)
    XRecyclerView recyOrders;

    private OrdersAdapter adapter;
    private RecyclerView.LayoutManager manager;

    private IOrderPresenter presenter;
    //请求页码
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Index of the last tapped row in adapter data, already shifted down by one. setCodeSuccess
     * reads it later, so it must be set before the codes request returns.
     */
    private int position;

    @Override
    public int setContent() {
        return R.layout.activity_orders;
    }

    @Override
    public void onCreate() {
        initAdapter();
        presenter = new OrderPresenter(this);
        // Requests the first page for the logged-in user with mode 0. This relies on
        // MyApplication.user being set before this screen opens.
        presenter.getOrderList(pageIndex, pageSize, MyApplication.user.getId(), 0, 0);
    }

    private void initAdapter() {
        adapter = new OrdersAdapter(this);
        adapter.setOnItemClickListener(this);
        manager = new LinearLayoutManager(this);
        recyOrders.setAdapter(adapter);
        recyOrders.setLayoutManager(manager);
        recyOrders.setLoadingMoreProgressStyle(25);
        recyOrders.setRefreshProgressStyle(25);
        recyOrders.setArrowImageView(R.mipmap.refresh);
        recyOrders.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Refresh resets paging to page 1 and uses mode 1.
                presenter.getOrderList(pageIndex, pageSize, MyApplication.user.getId(), 0, 1);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request and does not go back down if the
                // request fails. After three loads it is 3, so the next request asks for page 4.
                pageIndex++;
                presenter.getOrderList(pageIndex, pageSize, MyApplication.user.getId(), 0, 2);
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("订单记录");
    }

    @Override
    public void refreshComplete() {
        // Both the refresh indicator and the load-more indicator are stopped, because this one
        // callback ends either kind of request.
        recyOrders.refreshComplete();
        recyOrders.loadMoreComplete();
    }

    @Override
    public void setOrderData(List<OrderBean> data) {
        adapter.setData(data);
    }

    @Override
    public void loadMore(List<OrderBean> data) {
        adapter.loadData(data);
    }

    /**
     * Builds the dialog from two sources: the order at the saved position supplies the issue
     * number, title and winning code, and the response supplies the count and the code list. Issue
     * 12, for example, gives the title "（12期）" followed by the goods title.
     */
    @Override
    public void setCodeSuccess(CodeBean bean) {
        OrderBean orderBean = adapter.getData().get(position);
        Intent intent = new Intent(this, LuckyNumberDialog.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "（" + orderBean.getQishu() + "期）" + orderBean.getTitle());
        bundle.putInt("number", bean.getGonumber());
        bundle.putString("codes", bean.getGoucode());
        bundle.putString("winCode", orderBean.getQ_user_code());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Click positions run one ahead of data indices, so position 3 reads data item 2. The
        // shifted value is stored for setCodeSuccess.
        this.position = position - 1;
        switch (v.getId()) {
            case R.id.tv_lucky:
                presenter.getShowCodes(adapter.getData().get(position - 1).getShopid());
                break;
            case R.id.tv_onemore:
                break;
            default:
                // Any tap outside the two buttons opens the goods detail. The shop id goes as a
                // string under "key", with showLatest set to 1.
                int goodsId = adapter.getData().get(position - 1).getShopid();
                Bundle bundle = new Bundle();
                bundle.putInt("showLatest", 1);
                bundle.putString("key", String.valueOf(goodsId));
                toActivity(DetailActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    public void showEmptyView() {
        // Only hides the list. Nothing here shows it again, so rows loaded later stay hidden.
        recyOrders.setVisibility(View.GONE);
    }
}
