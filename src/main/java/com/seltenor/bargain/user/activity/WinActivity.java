/*
 * Lists the user's winning records in a pull-to-refresh list and opens follow-up screens from each
 * row. The presenter pages through records with pageIndex and pageSize. onCreate requests page 1
 * with mode 0, a refresh resets to page 1 with mode 1, and load more asks for the next page with
 * mode 2. Results come back through setWinData, which hands a full list to the adapter, or
 * loadData, which passes a further page, and refreshComplete stops the loading indicators.
 */
package com.seltenor.bargain.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.gc.materialdesign.widgets.Dialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bargain.home.activity.DetailActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bargain.user.adapter.WinAdapter;
import com.seltenor.bdl.user.bean.WinBean;
import com.seltenor.bdl.user.presenter.IWinPresenter;
import com.seltenor.bdl.user.presenter.WinPresenter;
import com.seltenor.bdl.user.view.IWinView;
import com.seltenor.bdl.user.activity.NeedShowActivity;

import java.util.List;

public class WinActivity extends BaseActivity implements IWinView, OnItemClickListener {

    @Bind(R.id.recy_win)
    XRecyclerView recyWin;

    private RecyclerView.LayoutManager manager;
    private int pageIndex = 1;
    private int pageSize = 10;

    private WinAdapter adapter;
    private IWinPresenter presenter;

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
                pageIndex = 1;
                presenter.getWinList(pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                // pageIndex rises before the request, so after two load-more gestures page 3 is
                // requested; only a refresh sets it back to 1.
                pageIndex++;
                presenter.getWinList(pageIndex, pageSize, 2);
            }
        });
        presenter = new WinPresenter(this);
        presenter.getWinList(pageIndex, pageSize, 0);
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
        // One callback stops both the refresh indicator and the load-more indicator, whichever was
        // running.
        recyWin.refreshComplete();
        recyWin.loadMoreComplete();
    }

    @Override
    public void loadData(List<WinBean> data) {
        adapter.loadData(data);
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_look_express:
                // The two row buttons read the record at position - 1, while a tap elsewhere on
                // the row reads position itself. Each lookup must stay within adapter.getData(),
                // or get throws.
                String msg = "快递公司：" + adapter.getData().get(position - 1).getCompany() + "\n快递单号："
                        + adapter.getData().get(position - 1).getCompany_code();
                Dialog dialog = new Dialog(this, "物流信息", msg);
                dialog.show();
                dialog.getButtonAccept().setText("确认");
                break;
            case R.id.tv_show:
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", adapter.getData().get(position - 1).getShopid());
                toActivity(NeedShowActivity.class, bundle, 0);
                break;
            default:
                // Passes the record's shop ID to DetailActivity as a string.
                toActivity(DetailActivity.class, String.valueOf(adapter.getData().get(position).getShopid()));
                break;
        }
    }

    @Override
    public void showEmptyView() {
        // When there are no records, the whole list is hidden.
        recyWin.setVisibility(View.GONE);
    }
}
