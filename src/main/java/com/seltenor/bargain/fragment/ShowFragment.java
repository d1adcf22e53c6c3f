/*
 * Shows a paged, pull-to-refresh list of posts and turns taps on a post, its like and comment
 * buttons, its author's avatar or its images into the matching action. The fragment is the view
 * for a presenter. It asks for pages by number and size, and the presenter answers through
 * setShowData, loadSuccess, zanSuccess and refreshComplete. pageIndex is state shared by the first
 * load, refresh and load-more requests.
 */
package com.seltenor.bargain.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bargain.home.activity.OtherUserActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bargain.show.activity.ShowCommentActivity;
import com.seltenor.bargain.show.activity.ShowDetailActivity;
import com.seltenor.bdl.show.adapter.ShowAdapter;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.show.presenter.IShowPresenter;
import com.seltenor.bargain.show.presenter.ShowPresenter;
import com.seltenor.bdl.show.view.IShowView;
import com.seltenor.bdl.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShowFragment extends BaseFragment implements IShowView, OnItemClickListener {

    @BindString(R.string.main_show)
    String title;
    @Bind(R.id.recy_show)
    XRecyclerView recyShow;

    private LinearLayoutManager manager;
    private ShowAdapter adapter;
    private IShowPresenter presenter;

    /**
     * Page number of the latest request. It starts at 1, refresh resets it and load-more advances
     * it, while pageSize stays at 10 per request.
     */
    private int pageIndex=1;
    private int pageSize=10;

    @Override
    public int setContent() {
        return R.layout.fragment_show;
    }

    @Override
    public void onCreate() {

        manager = new LinearLayoutManager(getActivity());
        adapter = new ShowAdapter(getActivity());
        setAdapterListener();
        recyShow.setLayoutManager(manager);
        recyShow.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        recyShow.setAdapter(adapter);

        presenter=new ShowPresenter(this);
        // The last argument tells the presenter which kind of request this is: 0 for this first
        // load, 1 for refresh and 2 for load-more below.
        presenter.getShowList(pageIndex,pageSize,0);

        recyShow.setLoadingMoreProgressStyle(25);
        recyShow.setRefreshProgressStyle(25);
        recyShow.setArrowImageView(R.mipmap.refresh);

        recyShow.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 so the list is requested again from its start.
                pageIndex=1;
                presenter.getShowList(pageIndex,pageSize,1);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, so after two load-mores page 3 is asked for, still
                // with 10 items per page.
                pageIndex+=1;
                presenter.getShowList(pageIndex,pageSize,2);
            }
        });
    }

    private void setAdapterListener() {
        adapter.setmListener(this);
        // parentPosition picks the post and position picks the image within it. The post's image
        // list is passed whole so the viewer can page through it.
        adapter.setmImgeListener(new ShowImageAdapter.OnImageClickListener() {  //图片点击事件
            @Override
            public void onImageItemClickListener(View v, int parentPosition, int position) {
               Bundle bundle=new Bundle();
                bundle.putInt("position",position);
                bundle.putStringArrayList("urls",(ArrayList) adapter.getImageData(parentPosition));
                toActivity(BigImageActivity.class,bundle,0);
            }
        });
    }
    @Override
    public void initTitle() {
        mTitleBuilder.setLeftImage(0).setTitleText(title);
    }

    @Override
    public void setShowData(List<ShowBean> data) {
        // Gives the adapter the whole list, unlike loadSuccess, which appends a later page to what
        // is already shown.
        adapter.setData(data);
    }

    @Override
    public void zanSuccess(int position) {
        // The list position passed to presenter.zan comes back here, so only that row's like state
        // changes.
        adapter.zan(position);
    }

    @Override
    public void refreshComplete() {
        // Guards against the callback arriving when the bound view is no longer set. Both
        // indicators are stopped because this one callback ends refresh and load-more alike.
        if (recyShow != null) {
            recyShow.refreshComplete();
            recyShow.loadMoreComplete();
        }
    }

    @Override
    public void loadSuccess(List<ShowBean> data) {
        adapter.loadMore(data);
    }

    /**
     * RecyclerView的itemChild点击事件
     * @param v
     * @param position
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_good:                                        //赞
                // In these first three cases the list position runs one ahead of the data index,
                // so each lookup subtracts one: position 1 reads item 0. Liking one's own post
                // only shows a message. Otherwise the post id, the current user id and the list
                // position go to the presenter.
                if (MyApplication.user.getId()==(adapter.getData().get(position - 1).getSd_userid())) {
                    showMessageS("不能给自己点赞");
                } else {
                    presenter.zan(adapter.getData().get(position - 1).getSd_id(), MyApplication.user.getId(),position);
                }
                break;
            case R.id.tv_comment://点击评论
                toActivity(ShowCommentActivity.class, String.valueOf(adapter.getData().get(position - 1).getSd_id()));
                break;
            case R.id.iv_head :
                // Passes the author's name, avatar path and user id so the other user's screen can
                // show them.
                Bundle bundle1=new Bundle();
                bundle1.putString("username",adapter.getData().get(position-1).getUsername());
                bundle1.putString("headImag",adapter.getData().get(position-1).getAvatar());
                bundle1.putInt("userId",adapter.getData().get(position-1).getSd_userid());
                toActivity(OtherUserActivity.class,bundle1,0);
                break;
            default://点击item查看详情
                Bundle bundle = new Bundle();
                bundle.putInt("id", adapter.getShowId(position));
                toActivity(ShowDetailActivity.class, bundle, 0);
                break;

        }
    }

}
