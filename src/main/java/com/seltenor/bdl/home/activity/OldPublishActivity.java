/*
 * Lists past published results for one goods item, paged with pull-to-refresh and load-more. The
 * goods id comes from the int extra "goodsId" and is sent unchanged with the page index and size
 * in every presenter request. Results return through setAdapterData or loadAdapterData, and
 * tapping an entry opens OtherUserActivity with that entry's user name, avatar and user id.
 */
package com.seltenor.bdl.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.OldPublishAdapter;
import com.seltenor.bdl.home.bean.OldPulishBean;
import com.seltenor.bdl.home.presenter.IOldPulishPresenter;
import com.seltenor.bdl.home.presenter.OldPulishPresenter;
import com.seltenor.bdl.home.view.IOldPulishView;
import com.seltenor.bdl.listener.OnItemClickListener;

import java.util.List;

public class OldPublishActivity extends BaseActivity implements IOldPulishView {


    @Bind(R.id.recy_oldpublish)
    XRecyclerView recyOldpublish;

    private int goodsId;
    private IOldPulishPresenter presenter;
    private OldPublishAdapter adapter;
    private RecyclerView.LayoutManager manager;
    /**
     * Starts at 1; refresh resets it, and load-more increments it before the request, so the third
     * load-more asks for page 4.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_old_publish;
    }

    @Override
    public void onCreate() {
        // Unlike the other screens in this package, this one reads an int extra. When the extra is
        // absent, goodsId is -1 and that value is still sent to the presenter.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        manager = new LinearLayoutManager(this);
        adapter = new OldPublishAdapter(this);
        recyOldpublish.setAdapter(adapter);
        recyOldpublish.setLayoutManager(manager);
        recyOldpublish.setLoadingMoreProgressStyle(25);
        recyOldpublish.setRefreshProgressStyle(25);
        recyOldpublish.setArrowImageView(R.mipmap.refresh);
        recyOldpublish.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The last argument is 1 for refresh, 2 for load-more and 0 for the first request
                // below.
                pageIndex = 1;
                presenter.getPublishData(goodsId, pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getPublishData(goodsId, pageIndex, pageSize, 2);
            }
        });
        // The presenter is created after the listener is registered; the listener reads the field
        // only when it fires.
        presenter = new OldPulishPresenter(this);
        presenter.getPublishData(goodsId, pageIndex, pageSize, 0);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The keys username, headImag and userId are the names the receiving screen has to
                // read; the avatar travels under headImag.
                Bundle bundle = new Bundle();
                bundle.putString("username",adapter.getData().get(position).getUsername());
                bundle.putString("headImag",adapter.getData().get(position).getAvatar());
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
        // Both indicators are stopped because this single callback ends either kind of loading.
        recyOldpublish.refreshComplete();
        recyOldpublish.loadMoreComplete();
    }

    @Override
    public void setAdapterData(List<OldPulishBean> data) {
        adapter.setData(data);
    }

    @Override
    public void loadAdapterData(List<OldPulishBean> data) {
        adapter.loadData(data);
    }
}
