/*
 * Shows the signed-in user's orders in a pull-to-refresh list and opens goods details or winning
 * codes from a tapped row. onCreate sets up the adapter first, then creates the presenter and asks
 * for page 1; the presenter answers through the IOrderView callbacks, with setOrderData passing
 * rows to adapter.setData, loadMore to adapter.loadData and refreshComplete stopping both
 * spinners. First load, refresh and load-more all use the same getOrderList call and differ only
 * in page and in the last argument. A tap on the lucky-codes button stores the row index before
 * the codes request so setCodeSuccess can pair the reply with that order.
 */
package com.seltenor.bdl.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.activity.DetailActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.adapter.OrdersAdapter;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.presenter.IOrderPresenter;
import com.seltenor.bdl.user.presenter.OrderPresenter;
import com.seltenor.bdl.user.view.IOrderView;
import com.seltenor.bdl.widget.LuckyNumberDialog;

import java.util.List;

/**
 * Function: 订单列表
 */

public class OrdersActivity extends BaseActivity implements IOrderView, OnItemClickListener {
    @Bind(R.id.recy_orders)
    XRecyclerView recyOrders;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.empty_view)
    RelativeLayout emptyView;
    private OrdersAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private IOrderPresenter presenter;
    /**
     * Page counter for getOrderList: reset to 1 by a refresh and increased before each load-more,
     * so after two load-mores it is 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Data index of the order whose codes were last requested; onItemClick sets it and
     * setCodeSuccess reads it.
     */
    private int position;


    @Override
    public int setContent() {
        return R.layout.activity_orders;
    }

    @Override
    public void onCreate() {
        // The adapter is created before the presenter so it already exists when any presenter
        // callback reaches setOrderData.
        initAdapter();
        presenter = new OrderPresenter(this);
        // The last argument marks the request kind: 0 here for the first load, 1 from
        // pull-to-refresh and 2 from load-more; the fourth argument is 0 in every call.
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
        // Both callbacks read presenter when they fire, by which time onCreate has assigned it.
        recyOrders.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next load-more ask for page 2.
                pageIndex = 1;
                presenter.getOrderList(pageIndex, pageSize, MyApplication.user.getId(), 0, 1);
            }

            @Override
            public void onLoadMore() {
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
        // Both spinners are stopped because this one callback ends refresh and load-more requests
        // alike.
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

    @Override
    public void setCodeSuccess(CodeBean bean) {
        // Depends on onItemClick having stored position before getShowCodes; the order is looked
        // up in the adapter's current data at that index.
        OrderBean orderBean = adapter.getData().get(position);
        Intent intent = new Intent(this, LuckyNumberDialog.class);
        Bundle bundle = new Bundle();
        // For period 12 the title reads （12期） followed by the goods title; the win code comes from
        // the order, while the count and bought codes come from the reply.
        bundle.putString("title", "（" + orderBean.getQishu() + "期）" + orderBean.getTitle());
        bundle.putInt("number", bean.getGonumber());
        bundle.putString("codes", bean.getGoucode());
        bundle.putString("winCode", orderBean.getQ_user_code());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showEmptyView() {
        recyOrders.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tvContent.setText("暂无订单记录，快去购物吧！");
    }

    @Override
    public void onItemClick(View v, int position) {
        // The listener's position is one past the data index, so a tap reported at position 1 is
        // stored as index 0.
        this.position = position - 1;
        switch (v.getId()) {
            case R.id.tv_lucky:
                // Only the goods ID is sent; the reply arrives in setCodeSuccess, which finds the
                // order through the stored index.
                presenter.getShowCodes(adapter.getData().get(position - 1).getShopid());
                break;
            // Buying again opens the goods' latest period, as a row tap does; the button's position
            // is shifted like tv_lucky's, so it falls through with the data index.
            case R.id.tv_onemore:
                position = position - 1;
            default:
                int goodsId = adapter.getData().get(position).getShopid();
                Bundle bundle = new Bundle();
                // showLatest 1 and the goods ID as a string under key open DetailActivity with
                // request code 0.
                bundle.putInt("showLatest", 1);
                bundle.putString("key", String.valueOf(goodsId));
                toActivity(DetailActivity.class, bundle, 0);
                break;
        }
    }
}
