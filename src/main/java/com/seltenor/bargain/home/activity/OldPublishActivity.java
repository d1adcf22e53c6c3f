/*
 * Shows a paged list of past draw results for one goods item, taken from the "goodsId" intent
 * extra (-1 when absent). onCreate wires the list to an OldPulishPresenter and asks for page 1
 * with mode 0. Pull-to-refresh asks for page 1 again with mode 1, and scrolling to the end asks
 * for the next page with mode 2. The presenter answers through setAdapterData, loadAdapterData and
 * refreshComplete, and tapping a row opens OtherUserActivity for that row's user.
 */
package com.seltenor.bargain.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.OldPublishAdapter;
import com.seltenor.bdl.home.bean.OldPulishBean;
import com.seltenor.bdl.home.presenter.IOldPulishPresenter;
import com.seltenor.bdl.home.presenter.OldPulishPresenter;
import com.seltenor.bdl.home.view.IOldPulishView;
import com.seltenor.bdl.listener.OnItemClickListener;

import java.util.List;

public class OldPublishActivity extends BaseActivity implements IOldPulishView {

    /**
     * Page counter shared by the initial, refresh and load-more requests. Refresh resets it to 1
     * and load-more increments it before asking, so after the first page the next request is page
     * 2, each of pageSize 10 rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private OldPublishAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private int goodsId;

    private IOldPulishPresenter presenter;
    @Bind(R.id.recy_oldpublish)
    XRecyclerView recyOldpublish;

    @Override
    public int setContent() {
        return R.layout.activity_old_publish;
    }

    @Override
    public void onCreate() {
        goodsId = getIntent().getIntExtra("goodsId", -1);

        manager = new LinearLayoutManager(this);
        adapter = new OldPublishAdapter(this);
        recyOldpublish.setAdapter(adapter);
        recyOldpublish.setLayoutManager(manager);
        recyOldpublish.setLoadingMoreProgressStyle(25);
        recyOldpublish.setRefreshProgressStyle(25);
        recyOldpublish.setArrowImageView(R.mipmap.refresh);
        // The listener reads the presenter field only when a gesture fires, so assigning presenter
        // a few lines below is enough.
        recyOldpublish.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getPublishData(goodsId, pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getPublishData(goodsId, pageIndex, pageSize, 2);
            }
        });

        presenter=new OldPulishPresenter(this);
        presenter.getPublishData(goodsId, pageIndex, pageSize, 0);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Passes the row's username, avatar and q_uid under the keys OtherUserActivity
                // reads: username, headImag and userId.
                Bundle bundle = new Bundle();
                bundle.putString("username",adapter.getData().get(position).getUsername());
                bundle.putString("headImag", adapter.getData().get(position).getAvatar());
                bundle.putInt("userId",adapter.getData().get(position).getQ_uid());
                toActivity(OtherUserActivity.class,bundle,0);
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("往期揭晓");
    }

    @Override
    public void refreshComplete() {
        // Ends both spinners because this callback does not say whether a refresh or a load-more
        // finished.
        recyOldpublish.refreshComplete();
        recyOldpublish.loadMoreComplete();
    }

    @Override
    public void setAdapterData(List<OldPulishBean> data) {
        // Hands the list to adapter.setData, while loadAdapterData below uses adapter.loadData;
        // the presenter decides which of the two it calls.
        adapter.setData(data);
    }

    @Override
    public void loadAdapterData(List<OldPulishBean> data) {
        adapter.loadData(data);
    }
}
