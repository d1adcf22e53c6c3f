/*
 * Shows another user's profile: the avatar and nickname from the intent extras, plus three paged
 * lists of orders in progress, wins and posts, of which a SegmentView keeps one visible. Each list
 * has its own page counter and pull listeners that call the matching presenter method with mode 1
 * for a refresh from page 1, or mode 2 for the next page. The presenter replies through the set
 * and load method pairs and refreshComplete. onCreate requests the first page of orders before
 * initView builds the adapters. A tap on a win row stores its position and asks for lucky codes,
 * and setLuckyCode later reads that position to build the dialog.
 */
package com.seltenor.bargain.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bargain.home.presenter.IOtherUserPresenter;
import com.seltenor.bargain.home.presenter.OtherUserPresenter;
import com.seltenor.bargain.home.view.IOtherUserView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bargain.show.activity.ShowDetailActivity;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bargain.user.adapter.MyShowAdapter;
import com.seltenor.bargain.user.adapter.OrdersAdapter;
import com.seltenor.bargain.user.adapter.WinAdapter;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bargain.user.bean.MyShowBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.bean.WinBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.widget.CircleImageView;
import com.seltenor.bargain.widget.LuckyNumberDialog;
import com.seltenor.bdl.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

public class OtherUserActivity extends BaseActivity implements IOtherUserView {

    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.segmentView)
    SegmentView segmentView;
    @Bind(R.id.recy_other_order)
    XRecyclerView recyOtherOrder;
    @Bind(R.id.recy_other_win)
    XRecyclerView recyOtherWin;
    @Bind(R.id.recy_other_show)
    XRecyclerView recyOtherShow;
    private GlideManager glideManager;
    private IOtherUserPresenter presenter;

    private int userId;
    private String username;
    private String headImag;

    //分页相关
    private int pageIndex1 = 1;//进行中订单分页
    private int pageIndex2 = 1;//已经中奖分页
    private int pageIndex3 = 1;//晒单分页
    private int pageSize = 10;//分页大小
    private OrdersAdapter ordersAdapter;//进行中订单Adapter
    private WinAdapter winAdapter;//已中奖Adapter
    private MyShowAdapter myShowAdapter;//已晒单Adapter

    //用于点击中奖查询幸运号吗
    private int win_position;

    @Override
    public int setContent() {
        return R.layout.activity_other_user;
    }

    @Override
    public void onCreate() {
        // userId falls back to 0 when the extra is missing; username and headImag are null if the
        // sender left them out.
        userId=getIntent().getIntExtra("userId",0);
        username=getIntent().getStringExtra("username");
        headImag=getIntent().getStringExtra("headImag");

        presenter=new OtherUserPresenter(this);
        // Only the orders list, tab 0, is requested here. The win and post lists are first
        // requested when their tab is picked or their list is pulled.
        presenter.getOrderInfo(userId, pageIndex1, pageSize, 0);
        initView();
    }

    private void initView() {
        glideManager = new GlideManager(this);
        // The avatar URL is BASE_HEAD_URL with the headImag extra appended, so an extra of "a.jpg"
        // gives BASE_HEAD_URL + "a.jpg".
        glideManager.loadHeadByUrl(Url.BASE_HEAD_URL+headImag,ivHead);
        tvNickname.setText(username);

        // A tab switch shows one list, hides the other two, and reloads that tab from page 1 with
        // mode 0, which replaces its list.
        segmentView.setOnSegmentViewClickListener(new SegmentView.OnSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                if (position == 0) {
                    recyOtherOrder.setVisibility(View.VISIBLE);
                    recyOtherWin.setVisibility(View.GONE);
                    recyOtherShow.setVisibility(View.GONE);
                    pageIndex1 = 1;
                    presenter.getOrderInfo(userId, pageIndex1, pageSize, 0);
                } else if (position == 1) {
                    recyOtherOrder.setVisibility(View.GONE);
                    recyOtherWin.setVisibility(View.VISIBLE);
                    recyOtherShow.setVisibility(View.GONE);
                    pageIndex2 = 1;
                    presenter.getWinInfo(userId,pageIndex2,pageSize,0);
                } else if (position == 2) {
                    recyOtherOrder.setVisibility(View.GONE);
                    recyOtherWin.setVisibility(View.GONE);
                    recyOtherShow.setVisibility(View.VISIBLE);
                    pageIndex3 = 1;
                    presenter.getShowInfo(userId, pageIndex3, pageSize, 0);
                }
            }
        });


        // Each list keeps its own counter, so paging one list leaves the others where they are.
        // Refresh restarts at 1 and load-more increments first, so after page 1 the next request
        // is page 2.
        recyOtherOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex1 = 1;
                presenter.getOrderInfo(userId, pageIndex1, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex1++;
                presenter.getOrderInfo(userId, pageIndex1, pageSize, 2);
            }
        });

        //**************中奖纪录********************

        recyOtherWin.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex2 = 1;
                presenter.getWinInfo(userId, pageIndex2, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex2++;
                presenter.getWinInfo(userId, pageIndex2, pageSize, 2);
            }
        });


        //****************晒单********************
        recyOtherShow.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex3 = 1;
                presenter.getShowInfo(userId, pageIndex3, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex3++;
                presenter.getShowInfo(userId, pageIndex3, pageSize, 2);
            }
        });

        // All three lists get the same setup: a vertical linear layout, progress style 25 for both
        // spinners and the refresh arrow image.
        ordersAdapter = new OrdersAdapter(this,false);
        recyOtherOrder.setAdapter(ordersAdapter);
        recyOtherOrder.setLayoutManager(new LinearLayoutManager(this));
        recyOtherOrder.setLoadingMoreProgressStyle(25);
        recyOtherOrder.setRefreshProgressStyle(25);
        recyOtherOrder.setArrowImageView(R.mipmap.refresh);


        winAdapter = new WinAdapter(this,false);
        recyOtherWin.setAdapter(winAdapter);
        recyOtherWin.setLayoutManager(new LinearLayoutManager(this));
        recyOtherWin.setLoadingMoreProgressStyle(25);
        recyOtherWin.setRefreshProgressStyle(25);
        recyOtherWin.setArrowImageView(R.mipmap.refresh);


        myShowAdapter = new MyShowAdapter(this,false);
        recyOtherShow.setAdapter(myShowAdapter);
        recyOtherShow.setLayoutManager(new LinearLayoutManager(this));
        recyOtherShow.setLoadingMoreProgressStyle(25);
        recyOtherShow.setRefreshProgressStyle(25);
        recyOtherShow.setArrowImageView(R.mipmap.refresh);

        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens DetailActivity with showLatest set to 1 and the row's shopid as a string
                // under "key"; for example, shopid 42 gives "42".
                int goodsId = ordersAdapter.getData().get(position).getShopid();
                Bundle bundle = new Bundle();
                bundle.putInt("showLatest", 1);
                bundle.putString("key", String.valueOf(goodsId));
                toActivity(DetailActivity.class, bundle, 0);
            }
        });

        //点击中奖纪录查询幸运号码
        winAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Kept for setLuckyCode, which takes the row's issue, title and winning code from
                // winAdapter at this index. A second tap before the reply replaces it, so the
                // dialog describes the last row tapped.
                win_position = position;
                presenter.getLuckyCode(userId, winAdapter.getData().get(position).getShopid());
            }
        });

        //晒单图片点击查看大图
        myShowAdapter.setmImgeListener(new ShowImageAdapter.OnImageClickListener() {
            @Override
            public void onImageItemClickListener(View v, int parentPosition, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // putStringArrayList takes an ArrayList, hence the cast. BigImageActivity opens at
                // image position of post parentPosition.
                bundle.putStringArrayList("urls", (ArrayList<String>) myShowAdapter.getImageData(parentPosition));
                toActivity(BigImageActivity.class, bundle, 0);
            }
        });

        myShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // Opens ShowDetailActivity for the tapped post, identified by its sd_id under
                // "id".
                bundle.putInt("id", myShowAdapter.getData().get(position).getSd_id());
                toActivity(ShowDetailActivity.class, bundle, 0);
            }
        });
    }

    /**
     * Left empty, so this screen sets no title text here.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public void setOrderInfo(List<OrderBean> data) {
        // The three set methods pass their list to each adapter's setData, and the three load
        // methods pass theirs to loadData; the presenter chooses which one runs.
        ordersAdapter.setData(data);
    }

    @Override
    public void loadOrderInfo(List<OrderBean> data) {
        ordersAdapter.loadData(data);
    }

    @Override
    public void setWinInfo(List<WinBean> data) {
        winAdapter.setData(data);
    }

    @Override
    public void loadWinInfo(List<WinBean> data) {
        winAdapter.loadData(data);
    }

    @Override
    public void setShowInfo(List<MyShowBean> data) {
        myShowAdapter.setData(data);
    }

    @Override
    public void loadShowInfo(List<MyShowBean> data) {
        myShowAdapter.loadData(data);
    }

    @Override
    public void refreshComplete() {
        // Ends both spinners on all three lists, because the callback says neither which list nor
        // which kind of request finished.
        recyOtherOrder.refreshComplete();
        recyOtherOrder.loadMoreComplete();
        recyOtherWin.refreshComplete();
        recyOtherWin.loadMoreComplete();
        recyOtherShow.refreshComplete();
        recyOtherShow.loadMoreComplete();
    }

    @Override
    public void setLuckyCode(CodeBean data) {
        // Combines the stored win row with the reply. For example, issue 12 and title "Phone" give
        // the title "（12期）Phone". number and codes come from CodeBean, and winCode comes from the
        // row.
        WinBean winBean = winAdapter.getData().get(win_position);
        Intent intent = new Intent(this, LuckyNumberDialog.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "（" + winBean.getQishu() + "期）" + winBean.getTitle());
        bundle.putInt("number", data.getGonumber());
        bundle.putString("codes", data.getGoucode());
        bundle.putString("winCode", winBean.getQ_user_code());
        intent.putExtras(bundle);
        // LuckyNumberDialog is started as an activity with these extras.
        startActivity(intent);
    }
}
