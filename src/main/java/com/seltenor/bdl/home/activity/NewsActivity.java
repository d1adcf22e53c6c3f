/*
 * Shows a paged two-column grid of news items with pull-to-refresh and load-more, passing 13 as
 * the first argument of every list request. onCreate sets up the adapter, a span lookup that
 * widens some rows, dividers and the paging listeners, then asks the presenter for page 1. Results
 * arrive through setData or loadData, and tapping an item opens NewsDetailActivity with that
 * item's id.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.NewsAdapter;
import com.seltenor.bdl.home.bean.NewsBean;
import com.seltenor.bdl.home.presenter.INewsPresenter;
import com.seltenor.bdl.home.presenter.NewsPresenter;
import com.seltenor.bdl.home.view.INewsView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.widget.DividerGridItemDecoration;

import java.util.List;

public class NewsActivity extends BaseActivity implements INewsView {

    @Bind(R.id.recy_news)
    XRecyclerView recyNews;

    @BindString(R.string.message)
    String title;

    private INewsPresenter presenter;
    private NewsAdapter adapter;
    private int pageIndex = 1;
    private int pageSize = 10;
    private GridLayoutManager manager;

    @Override
    public int setContent() {
        return R.layout.activity_message;
    }

    @Override
    public void onCreate() {

        adapter = new NewsAdapter(this);
        recyNews.setAdapter(adapter);
        manager = new GridLayoutManager(this, 2);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Positions 0 and 1 and position data size + 1 span both columns, and every other
                // position takes one. With 10 items, positions 0, 1 and 11 are full width, while
                // positions 2 through 10 fill two per row.
                if (position == 0||position==1||position==(adapter.getData().size()+1)) {

                    return manager.getSpanCount();
                }
                return 1;
            }
        });

        recyNews.setLayoutManager(manager);
        recyNews.addItemDecoration(new DividerGridItemDecoration(this));
        recyNews.setLoadingMoreProgressStyle(25);
        recyNews.setRefreshProgressStyle(25);

        recyNews.setArrowImageView(R.mipmap.refresh);

        // Refresh restarts at page 1 and passes 1 as the last argument; load-more advances
        // pageIndex first and passes 2; the first load below passes 0.
        recyNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getNewsList(13, pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getNewsList(13, pageIndex, pageSize, 2);
            }
        });

        // The paging listener reads the presenter field only when it fires, so creating the
        // presenter after registering it is fine.
        presenter = new NewsPresenter(this);
        presenter.getNewsList(13, pageIndex, pageSize, 0);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the adapter's data list directly, and the id is passed to
                // the detail screen as a string.
                toActivity(NewsDetailActivity.class, String.valueOf(adapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title);
    }

    @Override
    public void setData(List<NewsBean> data) {
        adapter.setData(data);
    }

    @Override
    public void loadData(List<NewsBean> data) {
        adapter.loadData(data);
    }

    @Override
    public void refreshComplete() {
        // Both indicators are stopped because the same callback ends either a refresh or a
        // load-more.
        recyNews.refreshComplete();
        recyNews.loadMoreComplete();
    }

}
