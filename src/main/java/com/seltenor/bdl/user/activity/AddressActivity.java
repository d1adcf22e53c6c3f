/*
 * Screen listing the user's saved delivery addresses. On creation it sets up a vertical
 * RecyclerView with dividers and asks the presenter for the addresses, which return through
 * setItems or showEmptyView. The add icon opens AddressAddActivity to add an address. A row tap
 * opens it to edit that address, and a delete tap asks for confirmation first. When the editor
 * finishes with SUCCESS the list is fetched again. A confirmed delete goes through the presenter,
 * which reports back with deleteSuccess, and removing the last row swaps in the empty view.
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
import butterknife.BindString;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.adapter.AddressAdapter;
import com.seltenor.bdl.user.bean.AddressBean;
import com.seltenor.bdl.user.presenter.AddressPresenter;
import com.seltenor.bdl.user.presenter.IAddressPresenter;
import com.seltenor.bdl.user.view.IAddressView;
import com.seltenor.bdl.widget.DividerItemDecoration;

import java.util.List;

public class AddressActivity extends BaseActivity implements OnItemClickListener,View.OnClickListener,IAddressView {
    @Bind(R.id.recy_address)
    RecyclerView recyAddress;
    @Bind(R.id.empty_view)
    RelativeLayout emptyView;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @BindString(R.string.my_address)
    String title;
    private AddressAdapter adapter;
    private RecyclerView.LayoutManager manager;

    /**
     * Request codes for AddressAddActivity. onActivityResult uses them to reload after either an
     * add or an edit.
     */
    private static final int ADD_ADDRESS = 1;
    private static final int UPDATE_ADDRESS = 2;
    private IAddressPresenter presenter;
    private Dialog dialog;

    @Override
    public int setContent() {
        return R.layout.activity_address;
    }

    @Override
    public void onCreate() {

        // The bound views are used here, so they must already be bound when this runs.
        manager = new LinearLayoutManager(this);
        adapter = new AddressAdapter(this);
        adapter.setOnItemClickListener(this);
        recyAddress.setLayoutManager(manager);
        recyAddress.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyAddress.setAdapter(adapter);
        presenter = new AddressPresenter(this);
        presenter.getAddress();
    }


    //删除前提示对话框
    private void showMessageDialog(final int position) {
        // position is captured by the accept listener and passed to the presenter, which reports
        // the same position back in deleteSuccess.
        dialog = new Dialog(this, "提示", "确认删除该收货地址吗？");
        dialog.addCancelButton("取消");
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteAddress(position);
            }
        });
        dialog.show();
        dialog.getButtonAccept().setText("确认");
    }

    @Override
    public void initTitle() {
        // The right image's listener is this activity, so it leads to the same onClick(View) that
        // opens the add screen.
        mTitleBuilder.setTitleText(title)
                .setRightImage(R.mipmap.add)
                .setRightListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only the tv_delete id is treated as delete. Any other clicked view id opens the editor.
        switch (v.getId()) {
            case R.id.tv_delete:
                showMessageDialog(position);
                break;
            default:
                Bundle bundle = new Bundle();
                // The AddressBean at that adapter position is passed as Serializable under
                // "address" for the editor to prefill.
                bundle.putSerializable("address", adapter.getAddressList().get(position));
                toActivity(AddressAddActivity.class, bundle, UPDATE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Add and edit both signal a saved change with AddressAddActivity.SUCCESS. Any other
        // result leaves the list as is.
        if ((requestCode == ADD_ADDRESS || requestCode == UPDATE_ADDRESS) && resultCode == AddressAddActivity.SUCCESS) {
            presenter.getAddress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick(R.id.iv_right)
    public void onClick(View v) {
        // The clicked view is ignored: every route here opens a blank add form.
        toActivity(AddressAddActivity.class, ADD_ADDRESS);
    }

    @Override
    public void setItems(List<AddressBean> data) {
        adapter.setDatas(data);
    }

    @Override
    public void deleteSuccess(int position) {
        adapter.removeData(position);
        // With one address left, deleting it leaves size 0 and the empty view appears. Otherwise
        // the list stays shown.
        if (adapter.getAddressList().size() == 0){
            showEmptyView(true);
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            recyAddress.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // The message is set only when showing the empty state; hiding it just swaps
            // visibility back to the list.
            tvContent.setText("快去完善收货地址吧！");
        } else {
            recyAddress.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is notified after the activity's own teardown.
        presenter.onDestory();
    }
}
