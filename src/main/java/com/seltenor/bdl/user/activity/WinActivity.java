/*
 * Lists the user's winning records in a pull-to-refresh, load-more XRecyclerView backed by a
 * WinPresenter. Paging state lives in pageIndex and pageSize. The third argument to getWinList
 * marks the call as the first load (0), a refresh (1) or a load-more (2). Results come back
 * through setWinData, loadData, refreshComplete or showEmptyView. Clicks from WinAdapter open the
 * show-order page, pop up courier details or open the goods detail.
 */
package com.seltenor.bdl.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gc.materialdesign.widgets.Dialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.activity.DetailActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.adapter.WinAdapter;
import com.seltenor.bdl.user.bean.WinBean;
import com.seltenor.bdl.user.presenter.IWinPresenter;
import com.seltenor.bdl.user.presenter.WinPresenter;
import com.seltenor.bdl.user.view.IWinView;

import java.util.List;

/**
 * 中奖记录
 */
public class WinActivity extends BaseActivity implements IWinView, OnItemClickListener {

    @Bind(R.id.recy_win)
    XRecyclerView recyWin;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.empty_view)
    RelativeLayout emptyView;

    private RecyclerView.LayoutManager manager;
    private WinAdapter adapter;
    private IWinPresenter presenter;
    /**
     * Pages are counted from 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_win;
    }

    @Override
    public void onCreate() {
        manager = new LinearLayoutManager(this);
        adapter = new WinAdapter(this);
        adapter.setOnItemClickListener(this);
        recyWin.setAdapter(adapter);
        recyWin.setLayoutManager(manager);

        recyWin.setLoadingMoreProgressStyle(25);
        recyWin.setRefreshProgressStyle(25);
        recyWin.setArrowImageView(R.mipmap.refresh);
        recyWin.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the next load-more asks for page 2.
                pageIndex = 1;
                presenter.getWinList(pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request is sent.
                pageIndex++;
                presenter.getWinList(pageIndex, pageSize, 2);
            }
        });
        // The presenter is created after the listener is set, which works because the listener
        // reads presenter only when it fires. It must exist before the first getWinList call just
        // below.
        presenter = new WinPresenter(this);
        presenter.getWinList(pageIndex,pageSize,0);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("中奖记录");
    }


    @Override
    public void setWinData(List<WinBean> data) {
        adapter.setData(data);
    }

    @Override
    public void refreshComplete() {
        // Both loading indicators are stopped, so one callback serves refresh and load-more alike.
        recyWin.refreshComplete();
        recyWin.loadMoreComplete();
    }

    @Override
    public void loadData(List<WinBean> data) {
        adapter.loadData(data);
    }

    /**
     * 显示空布局
     */
    @Override
    public void showEmptyView() {
        // The list is hidden rather than cleared, and nothing here shows it again.
        recyWin.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tvContent.setText("暂无中奖记录，继续购物吧！");
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_show:                    //晒单
                Bundle bundle = new Bundle();
                // The two button cases read item position-1, while the default case reads item
                // position. A button at position 3 therefore reads the same item as a row click at
                // position 2.
                bundle.putInt("goodsId", adapter.getData().get(position-1).getShopid());
                toActivity(NeedShowActivity.class,bundle,0);
                break;
            case R.id.tv_look_express:            //查看物流
                String msg = "快递公司：" + adapter.getData().get(position-1).getCompany() + "\n快递单号：" + adapter.getData().get(position-1).getCompany_code();
                Dialog dialog = new Dialog(this, "物流信息", msg);
                dialog.show();
                dialog.getButtonAccept().setText("确认");
                break;
            default:
                toActivity(DetailActivity.class,String.valueOf(adapter.getData().get(position).getShopid()));
                break;
        }

    }
}
