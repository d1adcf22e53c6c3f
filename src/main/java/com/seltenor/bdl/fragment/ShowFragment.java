/*
 * Shows a paged, pull-to-refresh list of posts and sends taps on them to other screens. onCreate
 * wires the adapter and recycler view, creates the presenter and asks for page 1; pull-down and
 * load-more call the presenter again with a new page index and a different trailing flag. The
 * presenter answers through the IShowView callbacks: setShowData replaces the list, loadSuccess
 * appends to it, refreshComplete stops both spinners and zanSuccess updates one row. pageIndex is
 * the only paging state, and both loading listeners share it.
 */
package com.seltenor.bdl.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.home.activity.OtherUserActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bdl.show.activity.ShowCommentActivity;
import com.seltenor.bdl.show.activity.ShowDetailActivity;
import com.seltenor.bdl.show.adapter.ShowAdapter;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.show.presenter.IShowPresenter;
import com.seltenor.bdl.show.presenter.ShowPresenter;
import com.seltenor.bdl.show.view.IShowView;
import com.seltenor.bdl.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShowFragment extends BaseFragment implements IShowView, OnItemClickListener {

    @Bind(R.id.recy_show)
    XRecyclerView recyShow;
    private LinearLayoutManager manager;
    private ShowAdapter adapter;
    private IShowPresenter presenter;
    /**
     * Page number of the latest request. Refresh resets it to 1 and each load-more raises it
     * first, so the third load-more after a refresh asks for page 4.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindString(R.string.main_show)
    String title;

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
        recyShow.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyShow.setAdapter(adapter);
        presenter = new ShowPresenter(this);
        // The first load passes flag 0, refresh passes 1 and load-more passes 2, so the three
        // requests differ only in that flag and the page index.
        presenter.getShowList(pageIndex, pageSize, 0);
        recyShow.setLoadingMoreProgressStyle(25);
        recyShow.setRefreshProgressStyle(25);
        recyShow.setArrowImageView(R.mipmap.refresh);
        recyShow.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getShowList(pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getShowList(pageIndex, pageSize, 2);
            }
        });
    }

    private void setAdapterListener() {
        adapter.setmListener(this);
        adapter.setmImgeListener(new ShowImageAdapter.OnImageClickListener() {
            @Override
            public void onImageItemClickListener(View v, int parentPosition, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // Bundle only accepts an ArrayList here, so the list is cast to one. parentPosition
                // picks the post and position picks the image within it.
                bundle.putStringArrayList("urls", (ArrayList) adapter.getImageData(parentPosition));
                toActivity(BigImageActivity.class, bundle, 0);
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setLeftImage(0)
                .setTitleText(title);
    }

    @Override
    public void setShowData(List<ShowBean> data) {
        adapter.setData(data);
    }

    @Override
    public void zanSuccess(int position) {
        adapter.zan(position);
    }

    @Override
    public void refreshComplete() {
        // The null check skips a reply that arrives after unbind has cleared recyShow. Both
        // completion calls are made because this one callback ends both refresh and load-more
        // requests.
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
     * The position reported here is one higher than the index into adapter.getData(), so a tap at
     * position 3 reads element 2; only the default branch passes position unchanged, to
     * adapter.getShowId.
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_good:
                // A post by the current user, or a post whose getIs_zan() is 1, gets a message and
                // no request. Otherwise presenter.zan gets the post id, the user id and the
                // unadjusted position, which comes back through zanSuccess.
                if (MyApplication.user.getId() == adapter.getData().get(position - 1).getSd_userid()) {
                    showMessageS("不能给自己点赞");
                } else {
                    if (adapter.getData().get(position - 1).getIs_zan() == 1) {
                        showMessageS("不能再次点赞");
                    } else {
                        presenter.zan(adapter.getData().get(position - 1).getSd_id(), MyApplication.user.getId(), position);
                    }
                }
                break;
            case R.id.tv_comment:
                toActivity(ShowCommentActivity.class, String.valueOf(adapter.getData().get(position - 1).getSd_id()));
                break;
            case R.id.iv_head:
                // The profile screen receives the author's name, avatar and user id under the keys
                // username, headImag and userId.
                Bundle bundle1 = new Bundle();
                bundle1.putString("username", adapter.getData().get(position - 1).getUsername());
                bundle1.putString("headImag", adapter.getData().get(position - 1).getAvatar());
                bundle1.putInt("userId", adapter.getData().get(position - 1).getSd_userid());
                toActivity(OtherUserActivity.class, bundle1, 0);
                break;
            default:
                // Any other view id opens the detail screen with the post id under the key id.
                Bundle bundle = new Bundle();
                bundle.putInt("id", adapter.getShowId(position));
                toActivity(ShowDetailActivity.class, bundle, 0);
                break;
        }
    }
}
