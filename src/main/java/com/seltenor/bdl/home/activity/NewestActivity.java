/*
 * Shows a paged list of the newest items with pull-to-refresh, load-more and a countdown for each
 * item. onCreate wires up the adapter, layout manager and listeners, then asks the presenter for
 * page 1. Results come back through setNewestData or loadMoreData, and both stamp each item with
 * an absolute end time before handing the list to the adapter. The adapter's refresh timer is
 * started in onResume and cancelled in onPause and onDestroy.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.NewestAdapter;
import com.seltenor.bdl.home.bean.NewestBean;
import com.seltenor.bdl.home.presenter.INewestPresenter;
import com.seltenor.bdl.home.presenter.NewestPresenter;
import com.seltenor.bdl.home.view.INewestView;
import com.seltenor.bdl.listener.OnItemClickListener;

import java.util.List;

public class NewestActivity extends BaseActivity implements INewestView {

    @Bind(R.id.recy_newest)
    XRecyclerView recyNewest;

    @BindString(R.string.newest)
    String title;

    private INewestPresenter presenter;
    private NewestAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Page number of the latest request. Refresh and a finished countdown reset it to 1, and
     * load-more increments it before asking, so two load-mores after the first page request page
     * 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;


    @Override
    public int setContent() {
        return R.layout.activity_newest;
    }

    @Override
    public void onCreate() {

        adapter = new NewestAdapter(this);
        manager = new LinearLayoutManager(this);

        recyNewest.setLayoutManager(manager);
        recyNewest.setAdapter(adapter);

        recyNewest.setLoadingMoreProgressStyle(25);
        recyNewest.setRefreshProgressStyle(25);
        recyNewest.setArrowImageView(R.mipmap.refresh);

        recyNewest.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // The last argument passed here is 1 for refresh, 2 for load-more and 0 for the
                // first load in onCreate.
                presenter.getNewestData(pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getNewestData(pageIndex, pageSize, 2);
            }
        });

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The clicked position indexes the adapter's data list directly, and the item id
                // is turned into a string to pass to the detail screen.
                toActivity(DetailActivity.class, "" + adapter.getData().get(position).getId());
            }
        });

        adapter.setOnCountDownFinishListener(new NewestAdapter.OnCountDownFinishListener() {
            @Override
            public void onFinished() {
                // When a countdown ends, the list reloads from page 1 the same way a
                // pull-to-refresh does, so paging restarts as well.
                pageIndex = 1;
                presenter.getNewestData(pageIndex, pageSize, 1);
            }
        });

        // The listeners above read the presenter field only when they fire, so creating it after
        // them works as long as none fires before this line.
        presenter = new NewestPresenter(this);
        presenter.getNewestData(pageIndex, pageSize, 0);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title);
    }

    @Override
    public void setNewestData(List<NewestBean> data) {
        setEndTime(data);
        adapter.setData(data);
    }

    @Override
    public void loadMoreData(List<NewestBean> data) {
        setEndTime(data);
        adapter.loadData(data);
    }

    /**
     * One timestamp serves the whole batch, so every end time shares the same base and countdown
     * is treated as milliseconds. For example, a countdown of 60000 with a current time of 1000000
     * gives an endTime of 1060000. An empty list changes nothing.
     */
    private void setEndTime(List<NewestBean> data) {
        // 以当前时间加上剩余倒计时，得出每一项的结束时间

        long curTime = System.currentTimeMillis();
        for (NewestBean newestBean : data) {
            newestBean.setEndTime(newestBean.getCountdown() + curTime);

        }
    }

    @Override
    public void refreshComplete() {
        // Both indicators are stopped because this one callback ends either a refresh or a
        // load-more.
        recyNewest.refreshComplete();
        recyNewest.loadMoreComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips starting the timer when no adapter has been created yet.
        if (adapter != null) {
            adapter.startRefreshTime();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            // Stops the countdown refresh while the screen is out of the foreground; onResume
            // starts it again.
            adapter.cancelRefreshTime();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelRefreshTime();
        }
    }
}
