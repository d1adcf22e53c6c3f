/*
 * Lists the user's own posts in a pull-to-refresh, load-more list and lets them open a post, view
 * its images full size or fetch their purchase codes. onCreate wires the adapter and the loading
 * callbacks, then asks the presenter for the first page. The presenter answers through
 * setMyShowData, loadMoreData, refreshComplete, showEmpeyView and setCodeSuccess. pageIndex is
 * shared by refresh and load more, and position carries the tapped row from onItemClick to
 * setCodeSuccess.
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
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bdl.show.activity.ShowDetailActivity;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.user.adapter.MyShowAdapter;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.MyShowBean;
import com.seltenor.bdl.user.presenter.IMyShowPresenter;
import com.seltenor.bdl.user.presenter.MyShowPresenter;
import com.seltenor.bdl.user.view.IMyShowView;
import com.seltenor.bdl.widget.LuckyNumberDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShowActivity extends BaseActivity implements IMyShowView, OnItemClickListener{
    @Bind(R.id.recy_myshow)
    XRecyclerView recyMyshow;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.empty_view)
    RelativeLayout emptyView;
    private MyShowAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private IMyShowPresenter presenter;
    /**
     * Next page to request, counted from 1: refresh resets it to 1 and each load more adds one, so
     * after two scrolls to the end it is 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Data index of the row whose lucky-code button was last tapped, already shifted by one;
     * setCodeSuccess reads it when the codes arrive.
     */
    private int position;

    @Override
    public int setContent() {
        return R.layout.activity_my_show;
    }

    @Override
    public void onCreate() {

        adapter = new MyShowAdapter(this);
        manager = new LinearLayoutManager(this);
        setAdapterListener();
        recyMyshow.setAdapter(adapter);
        recyMyshow.setLayoutManager(manager);
        recyMyshow.setLoadingMoreProgressStyle(25);
        recyMyshow.setRefreshProgressStyle(25);
        recyMyshow.setArrowImageView(R.mipmap.refresh);

        // The third argument tells the presenter which request this is: 0 for the first load, 1
        // for a refresh, 2 for loading more.
        recyMyshow.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getMyShowList(pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex +=1;
                presenter.getMyShowList(pageIndex, pageSize, 2);
            }
        });

        presenter = new MyShowPresenter(this);
        presenter.getMyShowList(pageIndex, pageSize, 0);
    }

    private void setAdapterListener() {
        adapter.setmListener(this);
        adapter.setmImgeListener(new ShowImageAdapter.OnImageClickListener() {
            @Override
            public void onImageItemClickListener(View view, int parent, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast relies on the adapter returning an ArrayList for row parent; the URL
                // list plus the tapped index let the viewer open at that image.
                bundle.putStringArrayList("urls", ((ArrayList<String>)adapter.getImageData(parent)));
                toActivity(BigImageActivity.class, bundle, 0);
            }
        });
        // A row tap opens the post, as on another user's page.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets only the post's sd_id, under the key "id".
                bundle.putInt("id", adapter.getData().get(position).getSd_id());
                toActivity(ShowDetailActivity.class, bundle, 0);
            }
        });

    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("我的晒单");
    }

    @Override
    public void setMyShowData(List<MyShowBean> list) {
        adapter.setData(list);
    }

    /**
     * Ends both indicators, because the same callback follows a refresh and a load more.
     */
    @Override
    public void refreshComplete() {
        recyMyshow.refreshComplete();
        recyMyshow.loadMoreComplete();
    }

    @Override
    public void loadMoreData(List<MyShowBean> list) {
        adapter.loadData(list);
    }

    @Override
    public void setCodeSuccess(CodeBean bean) {
        // Uses the row saved by onItemClick, so a second tap before the answer arrives changes
        // which post's title and winning code are shown.
        MyShowBean myShowBean = adapter.getData().get(position);
        Intent intent = new Intent(this, LuckyNumberDialog.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "（" + myShowBean.getQishu() + "期）" + myShowBean.getTitle());
        bundle.putInt("number", bean.getGonumber());
        bundle.putString("codes", bean.getGoucode());
        bundle.putString("winCode", myShowBean.getQ_user_code());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showEmpeyView() {
        recyMyshow.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tvContent.setText("又没让你秀恩爱，晒个单都那么难？！");
    }

    @Override
    public void onItemClick(View view, int position) {
        // The reported position is reduced by one before indexing the data, so a tap reported as 1
        // reads item 0.
        this.position = position - 1;
        switch (view.getId()) {
            case R.id.tv_look_lucky:
                // Only the lucky-code button is handled; the codes are requested by the post's
                // shop id and come back through setCodeSuccess.
                presenter.getShowCodes(adapter.getData().get(position - 1).getSd_shopid());
                break;
        }
    }
}
