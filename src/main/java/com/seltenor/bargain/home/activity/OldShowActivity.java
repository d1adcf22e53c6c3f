/*
 * Shows a paged list of earlier user posts for one goods item, keyed by the "goodsId" extra (-1
 * when absent). The activity is itself the adapter's item listener. A like tap goes to the
 * presenter and is answered through zanSuccess, an avatar tap opens OtherUserActivity, an image
 * tap opens BigImageActivity, and any other tap opens ShowDetailActivity. Paging uses mode 0 for
 * the first load, 1 for a refresh from page 1 and 2 for the next page, with results arriving
 * through setShowData, loadSuccess and refreshComplete.
 */
package com.seltenor.bargain.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bargain.home.adapter.OldShowAdapter;
import com.seltenor.bdl.home.presenter.IOldShowPresenter;
import com.seltenor.bdl.home.presenter.OldShowPresenter;
import com.seltenor.bdl.home.view.IOldShowView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bargain.show.activity.ShowDetailActivity;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OldShowActivity extends BaseActivity implements IOldShowView,OnItemClickListener {

    private int pageIndex = 1;
    private int pageSize = 10;
    private int goodsId;
    private LinearLayoutManager manager;
    private OldShowAdapter adapter;

    @Bind(R.id.recy_oldshow)
    XRecyclerView recyOldshow;

    private IOldShowPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_old_show;
    }

    @Override
    public void onCreate() {

        goodsId = getIntent().getIntExtra("goodsId", -1);
        Log.d("TAG", "goodsId:" + goodsId);
        manager = new LinearLayoutManager(this);
        adapter = new OldShowAdapter(this);
        // Listeners are attached before setAdapter, so they are in place before the list shows any
        // row.
        setAdapterListener();
        recyOldshow.setLayoutManager(manager);
        recyOldshow.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyOldshow.setAdapter(adapter);
        recyOldshow.setLoadingMoreProgressStyle(25);
        recyOldshow.setRefreshProgressStyle(25);
        recyOldshow.setArrowImageView(R.mipmap.refresh);
        recyOldshow.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getOldShowData(goodsId, pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                // The index advances before the request, so from page 1 the first load-more asks
                // for page 2.
                pageIndex++;
                presenter.getOldShowData(goodsId, pageIndex, pageSize, 2);
            }
        });
        presenter = new OldShowPresenter(this);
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

    @Override
    public void zanSuccess(int position) {
        adapter.zan(position);
    }

    @Override
    public void refreshComplete() {
        // Ends both spinners, since the callback does not say which kind of request finished.
        recyOldshow.refreshComplete();
        recyOldshow.loadMoreComplete();
    }

    @Override
    public void loadSuccess(List<ShowBean> data) {
        adapter.loadMore(data);
    }

    private void setAdapterListener() {
        adapter.setmListener(this);
        adapter.setmImgeListener(new ShowImageAdapter.OnImageClickListener() {
            @Override
            public void onImageItemClickListener(View v, int parentPosition, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // putStringArrayList takes an ArrayList, hence the cast. The position is the
                // tapped image within post parentPosition, and BigImageActivity receives it
                // together with all of that post's image URLs.
                bundle.putStringArrayList("urls", (ArrayList<String>) adapter.getImageData(parentPosition));
                toActivity(BigImageActivity.class, bundle, 0);
            }
        });
    }


    @Override
    public void onItemClick(View v, int position) {
        // Dispatches on the id of the tapped child view. The like and avatar cases index getData()
        // at position - 1, while the default case passes position straight to getShowId. For
        // example, a like tap reported at position 3 likes data item 2.
        switch (v.getId()) {
            case R.id.tv_good:
                // Reads the user id from the static MyApplication.user, so that field must be set
                // before a like tap. The unadjusted position goes along as the third argument.
                presenter.zan(adapter.getData().get(position - 1).getSd_id(), MyApplication.user.getId(), position);
                break;
            case R.id.iv_head:
                Bundle bundle1 = new Bundle();
                // Uses the same keys OtherUserActivity reads: username, headImag and userId, the
                // last taken from sd_userid.
                bundle1.putString("username",adapter.getData().get(position-1).getUsername());
                bundle1.putString("headImag", adapter.getData().get(position-1).getAvatar());
                bundle1.putInt("userId",adapter.getData().get(position-1).getSd_userid());
                toActivity(OtherUserActivity.class,bundle1,0);
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("id", adapter.getShowId(position));
                toActivity(ShowDetailActivity.class, bundle, 0);
                break;
        }
    }
}
