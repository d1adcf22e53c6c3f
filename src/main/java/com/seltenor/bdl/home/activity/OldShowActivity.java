/*
 * Shows a paged list of past shows for one goods item, chosen by the "goodsId" intent extra, with
 * pull-to-refresh and load-more. The activity builds the list and its adapter, then sends every
 * page request to a presenter that was given this activity as its view. Each request carries a
 * mode flag: 0 from onCreate, 1 from a refresh, 2 from a load-more. The results come back through
 * setShowData, loadSuccess, zanSuccess and refreshComplete. pageIndex is the state shared between
 * the loading listener and those requests. Row taps reach onItemClick, and image taps go to the
 * image listener set in setAdapterListener.
 */
package com.seltenor.bdl.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.OldShowAdapter;
import com.seltenor.bdl.home.presenter.IOldShowPresenter;
import com.seltenor.bdl.home.presenter.OldShowPresenter;
import com.seltenor.bdl.home.view.IOldShowView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bdl.show.activity.ShowDetailActivity;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

//往期晒单
public class OldShowActivity extends BaseActivity implements IOldShowView, OnItemClickListener {


    @Bind(R.id.recy_oldshow)
    XRecyclerView recyOldshow;
    private OldShowAdapter adapter;
    private IOldShowPresenter presenter;
    private LinearLayoutManager manager;
    /**
     * Stays -1 when the intent has no "goodsId" extra, and that -1 is sent to the presenter as it
     * is.
     */
    private int goodsId;

    /**
     * The page number starts at 1. A refresh sets it back to 1, and each load-more raises it by
     * one before the request, so after two load-mores it is 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_old_show;
    }

    @Override
    public void onCreate() {
        goodsId = getIntent().getIntExtra("goodsId", -1);

        manager = new LinearLayoutManager(this);
        adapter = new OldShowAdapter(this);
        setAdapterListener();

        recyOldshow.setLayoutManager(manager);
        recyOldshow.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyOldshow.setAdapter(adapter);
        recyOldshow.setLoadingMoreProgressStyle(25);
        recyOldshow.setRefreshProgressStyle(25);
        recyOldshow.setArrowImageView(R.mipmap.refresh); //更换图片

        // The listener reads the presenter field when it fires, not when it is registered, so
        // assigning presenter a few lines below still works for these callbacks.
        recyOldshow.setLoadingListener(new XRecyclerView.LoadingListener() {//上拉下拉加载
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getOldShowData(goodsId, pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                // The counter goes up before the request, so the request asks for the page after
                // the last one loaded.
                pageIndex++;
                presenter.getOldShowData(goodsId, pageIndex, pageSize, 2);
            }
        });
        presenter = new OldShowPresenter(this);
        // This first load uses mode 0, which keeps it apart from the refresh (1) and load-more (2)
        // requests.
        presenter.getOldShowData(goodsId, pageIndex, pageSize, 0);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("往期晒单");
    }

    @Override
    public void setShowData(List<ShowBean> data) {
        adapter.setData(data);
    }

    /**
     * One callback ends both a refresh and a load-more, so it stops both indicators whichever one
     * was running.
     */
    @Override
    public void refreshComplete() {
        recyOldshow.refreshComplete(); //刷新完成
        recyOldshow.loadMoreComplete(); //加载完成
    }

    @Override
    public void loadSuccess(List<ShowBean> data) {
        adapter.loadMore(data);
    }

    @Override
    public void zanSuccess(int position) {
        adapter.zan(position);
    }

    /**
     * Row taps go to this activity's onItemClick. Image taps open BigImageActivity with the tapped
     * image's index and every image URL of the row that was tapped.
     */
    private void setAdapterListener() {
        adapter.setmListener(this);
        adapter.setmImgeListener(new ShowImageAdapter.OnImageClickListener() {
            @Override
            public void onImageItemClickListener(View v, int parentPosition, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // putStringArrayList needs an ArrayList, and this cast only succeeds when
                // getImageData returns one.
                bundle.putStringArrayList("urls", (ArrayList<String>) adapter.getImageData(parentPosition));
                toActivity(BigImageActivity.class, bundle, 0);

            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // A tap on the avatar opens that user's page and a tap on the like count likes the show.
        // A tap on any other view opens the show detail.
        switch (v.getId()) {
            case R.id.iv_head://跳转到对方页面
                Bundle headBundle = new Bundle();
                // As in the like branch, position is one past the data index, so a tap at position
                // 1 reads item 0.
                headBundle.putString("username", adapter.getData().get(position - 1).getUsername());
                headBundle.putString("headImag", adapter.getData().get(position - 1).getAvatar());
                headBundle.putInt("userId", adapter.getData().get(position - 1).getSd_userid());
                toActivity(OtherUserActivity.class, headBundle, 0);
                break;
            case R.id.tv_good:
                // Like the shows tab: the like's position is one past the data index.
                ShowBean bean = adapter.getData().get(position - 1);
                // Shows posted by the signed-in user, and shows with is_zan 1, are refused with a
                // message. Only the last branch sends a request.
                if (MyApplication.user.getId() == bean.getSd_userid()) {
                    showMessageS("不能给自己点赞");
                } else if (bean.getIs_zan() == 1) {
                    showMessageS("不能再次点赞");
                } else {
                    // The unshifted position goes to the presenter so that zanSuccess can hand it
                    // straight back to adapter.zan.
                    presenter.zan(bean.getSd_id(), MyApplication.user.getId(), position);
                }
                break;
            default:
                Bundle bundle = new Bundle();
                // Unlike the two branches above, this branch passes the raw position, without
                // subtracting one.
                bundle.putInt("id", adapter.getShowId(position));
                toActivity(ShowDetailActivity.class, bundle, 0);
                break;
        }
    }
}
