/*
 * Shows another user's profile. The avatar and nickname come from intent extras, the level text
 * from setLevel, and three paged lists of orders, wins and shows sit under a segment control that
 * shows one list at a time. Each list has its own page counter and its own refresh and load-more
 * listener. Every request carries a mode flag: 0 from onCreate or a segment tap, 1 from a refresh,
 * 2 from a load-more. The presenter answers through the set and load callbacks. A win tap saves
 * its position in win_position and asks for lucky codes, and setLuckyCode reads that position back
 * to open the lucky-number dialog.
 */
package com.seltenor.bdl.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.presenter.IOtherUserPresenter;
import com.seltenor.bdl.home.presenter.OtherUserPresenter;
import com.seltenor.bdl.home.view.IOtherUserView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bdl.show.activity.ShowDetailActivity;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.user.adapter.MyShowAdapter;
import com.seltenor.bdl.user.adapter.OrdersAdapter;
import com.seltenor.bdl.user.adapter.WinAdapter;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.user.bean.LevelBean;
import com.seltenor.bdl.user.bean.MyShowBean;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.user.bean.WinBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.widget.CircleImageView;
import com.seltenor.bdl.widget.LuckyNumberDialog;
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
    private GlideManager glideManager;
    @Bind(R.id.recy_other_win)
    XRecyclerView recyOtherWin;
    @Bind(R.id.recy_other_show)
    XRecyclerView recyOtherShow;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    private String headImag;
    private String username;
    private IOtherUserPresenter presenter;
    private OrdersAdapter ordersAdapter;
    private WinAdapter winAdapter;
    private MyShowAdapter myShowAdapter;
    /**
     * One page counter per list: orders, wins and shows. Each is reset only by its own list's
     * refresh.
     */
    private int orderPageIndex = 1;
    private int winPageIndex = 1;
    private int showPageIndex = 1;
    private int pageSize = 10;
    private int userId;


    @Override
    public int setContent() {
        return R.layout.activity_other_user;
    }

    @Override
    public void onCreate() {
        // userId falls back to 0 when the extra is missing. username and headImag are null when
        // their extras are missing.
        userId = getIntent().getIntExtra("userId",0);
        username = getIntent().getStringExtra("username");
        headImag = getIntent().getStringExtra("headImag");
        presenter = new OtherUserPresenter(this);
        // Only the orders list is requested at start. Wins and shows are first requested when
        // their segment is picked. The set and load callbacks use adapters that initView creates,
        // so replies must arrive after it has run.
        presenter.getOrderInfo(userId, orderPageIndex, pageSize, 0);
        presenter.getUserInfo(userId);
        initView();
    }

    @Override
    public void initTitle() {

    }

    private void initView() {
        glideManager = new GlideManager(this);
        // The avatar URL is BASE_HEAD_URL followed by headImag. A null headImag is joined as the
        // text "null".
        glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + headImag, ivHead);
        tvNickname.setText(username);
        segmentView.setOnSegmentViewClickListener(new SegmentView.OnSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Only the selected list is visible. Each selection requests that list again with
                // mode 0, from its first page.
                if (position == 0) {
                    recyOtherOrder.setVisibility(View.VISIBLE);
                    recyOtherWin.setVisibility(View.GONE);
                    recyOtherShow.setVisibility(View.GONE);
                    orderPageIndex = 1;
                    presenter.getOrderInfo(userId, orderPageIndex, pageSize, 0);

                } else if (position == 1) {
                    recyOtherOrder.setVisibility(View.GONE);
                    recyOtherWin.setVisibility(View.VISIBLE);
                    recyOtherShow.setVisibility(View.GONE);
                    winPageIndex = 1;
                    presenter.getWinInfo(userId, winPageIndex, pageSize, 0);

                } else if (position == 2) {
                    recyOtherOrder.setVisibility(View.GONE);
                    recyOtherWin.setVisibility(View.GONE);
                    recyOtherShow.setVisibility(View.VISIBLE);
                    showPageIndex = 1;
                    presenter.getShowInfo(userId, showPageIndex, pageSize, 0);
                }
            }
        });
        // The same pattern holds for all three lists: a refresh resets that list's counter to 1
        // and sends mode 1, and a load-more raises the counter first and sends mode 2.
        recyOtherOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                orderPageIndex = 1;
                presenter.getOrderInfo(userId, orderPageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                orderPageIndex++;
                presenter.getOrderInfo(userId, orderPageIndex, pageSize, 2);
            }
        });
        // Uses only winPageIndex, so paging through wins leaves the order and show counters as
        // they were.
        recyOtherWin.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                winPageIndex = 1;
                presenter.getWinInfo(userId, winPageIndex, pageSize, 1);

            }

            @Override
            public void onLoadMore() {
                winPageIndex++;
                presenter.getWinInfo(userId, winPageIndex, pageSize, 2);

            }
        });
        recyOtherShow.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                showPageIndex = 1;
                presenter.getShowInfo(userId, showPageIndex, pageSize, 1);

            }

            @Override
            public void onLoadMore() {
                showPageIndex++;
                presenter.getShowInfo(userId, showPageIndex, pageSize, 2);
            }
        });
        //设置购买记录的适配器
        ordersAdapter = new OrdersAdapter(this, false);
        recyOtherOrder.setAdapter(ordersAdapter);
        recyOtherOrder.setLayoutManager(new LinearLayoutManager(this));
        recyOtherOrder.setLoadingMoreProgressStyle(25);
        recyOtherOrder.setRefreshProgressStyle(25);
        recyOtherOrder.setArrowImageView(R.mipmap.refresh); //更换图片

        //设置中奖记录的适配器
        winAdapter = new WinAdapter(this, false);
        recyOtherWin.setAdapter(winAdapter);
        recyOtherWin.setLayoutManager(new LinearLayoutManager(this));
        recyOtherWin.setLoadingMoreProgressStyle(25);
        recyOtherWin.setRefreshProgressStyle(25);
        recyOtherWin.setArrowImageView(R.mipmap.refresh); //更换图片

        //设置晒单的适配器
        myShowAdapter = new MyShowAdapter(this, false);
        recyOtherShow.setAdapter(myShowAdapter);
        recyOtherShow.setLayoutManager(new LinearLayoutManager(this));
        recyOtherShow.setLoadingMoreProgressStyle(25);
        recyOtherShow.setRefreshProgressStyle(25);
        recyOtherShow.setArrowImageView(R.mipmap.refresh); //更换图片


        //点击事件

        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The order's shop id goes to the detail page as a string under "key", together
                // with showLatest 1. "再来一单" reports the header-shifted position.
                if (v.getId() == R.id.tv_onemore) position = position - 1;
                int goodsId = ordersAdapter.getData().get(position).getShopid();
                Bundle bundle = new Bundle();
                bundle.putInt("showLatest", 1);
                bundle.putString("key", String.valueOf(goodsId));
                toActivity(DetailActivity.class, bundle, 0);
            }
        });

        winAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // win_position holds only the latest tap, so if two wins are tapped before a reply
                // arrives, setLuckyCode describes the second one.
                win_position = position;
                // Here position is used as the data index without shifting, and the win's shop id
                // is sent along with the viewed user's id.
                presenter.getLuckyCode(userId, winAdapter.getData().get(position).getShopid());
            }
        });
        // Works like the past-shows screen: it sends the tapped image's index and every image URL
        // of the row to BigImageActivity.
        myShowAdapter.setmImgeListener(new ShowImageAdapter.OnImageClickListener() {
            @Override
            public void onImageItemClickListener(View v, int parentPosition, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("urls", (ArrayList<String>) myShowAdapter.getImageData(parentPosition));
                toActivity(BigImageActivity.class, bundle, 0);
            }
        });
        myShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The show detail page receives the show's sd_id, read at the raw position.
                bundle.putInt("id", myShowAdapter.getData().get(position).getSd_id());
                toActivity(ShowDetailActivity.class, bundle, 0);
            }
        });
    }

    //购买记录
    @Override
    public void setOrderInfo(List<OrderBean> data) {
        ordersAdapter.setData(data);
    }

    @Override
    public void loadOrderInfo(List<OrderBean> data) {
        ordersAdapter.loadData(data);
    }

    //中奖信息
    @Override
    public void setWinInfo(List<WinBean> data) {
        winAdapter.setData(data);
    }

    @Override
    public void loadWinInfo(List<WinBean> data) {
        winAdapter.loadData(data);
    }

    //晒单信息
    @Override
    public void setShowInfo(List<MyShowBean> data) {
        myShowAdapter.setData(data);
    }

    @Override
    public void loadShowInfo(List<MyShowBean> data) {
        myShowAdapter.loadData(data);
    }

    /**
     * No list is named in this callback, so it stops the refresh and load-more indicators on all
     * three lists at once.
     */
    @Override
    public void refreshComplete() {
        recyOtherOrder.refreshComplete();
        recyOtherOrder.loadMoreComplete();

        recyOtherWin.refreshComplete();
        recyOtherWin.loadMoreComplete();

        recyOtherShow.refreshComplete();
        recyOtherShow.loadMoreComplete();
    }

    /**
     * The data index of the most recently tapped win. It is 0 until the first tap and is read only
     * in setLuckyCode.
     */
    private int win_position;

    //幸运码
    @Override
    public void setLuckyCode(CodeBean data) {
        // The WinBean is looked up in the adapter's current data when the reply arrives, not saved
        // at tap time.
        WinBean winBean = winAdapter.getData().get(win_position);
        Intent intent = new Intent(this, LuckyNumberDialog.class);
        Bundle bundle = new Bundle();
        // The title puts the issue number first. For example, qishu 12 and title "X" give
        // "（12期）X".
        bundle.putString("title", "（" + winBean.getQishu() + "期）" + winBean.getTitle());
        bundle.putInt("number", data.getGonumber());
        bundle.putString("codes", data.getGoucode());
        bundle.putString("winCode", winBean.getQ_user_code());
        intent.putExtras(bundle);
        // LuckyNumberDialog is started as an activity, with the codes reply and the win's user
        // code as extras.
        startActivity(intent);
    }

    @Override
    public void setLevel(LevelBean data) {
        // When dengji is null or empty, the level view keeps whatever text it already had.
        if (!TextUtils.isEmpty(data.getDengji())){
            tvLevel.setText(data.getDengji());
        }

    }

}
