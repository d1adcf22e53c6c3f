/*
 * Lists the user's shipping addresses and routes adding, editing and deleting. onCreate sets up
 * the RecyclerView and asks the presenter for the addresses, which arrive through setItems. The
 * add icon in the title bar opens AddressAddActivity with no data. Tapping a row opens the same
 * screen with that row's AddressBean. The row's delete view first asks for confirmation and then
 * lets the presenter delete by position. When the add/edit screen finishes with
 * AddressAddActivity.SUCCESS, the whole list is fetched again, while deleteSuccess removes only
 * the one row.
 */
package com.seltenor.bargain.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.adapter.AddressAdapter;
import com.seltenor.bdl.user.bean.AddressBean;
import com.seltenor.bdl.user.presenter.AddressPresenter;
import com.seltenor.bdl.user.presenter.IAddressPresenter;
import com.seltenor.bdl.user.view.IAddressView;
import com.seltenor.bdl.widget.DividerItemDecoration;

import java.util.List;

public class AddressActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener ,IAddressView{
    @Bind(R.id.recy_address)
    RecyclerView recyAddress;
    @BindString(R.string.my_address)
    String title;

    /**
     * These are the request codes for AddressAddActivity. onActivityResult treats both the same
     * way and reloads the list on success.
     */
    private static final int ADD_ADDRESS = 1;
    private static final int UPDATE_ADDRESS = 2;
    private AddressAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private IAddressPresenter presenter;
    private Dialog dialog;


    @Override
    public int setContent() {
        return R.layout.activity_address;
    }

    @Override
    public void onCreate() {
        manager = new LinearLayoutManager(this);
        adapter = new AddressAdapter(this);
        adapter.setOnItemClickListener(this);
        recyAddress.setLayoutManager(manager);
        recyAddress.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyAddress.setAdapter(adapter);

        presenter = new AddressPresenter(this);
        presenter.getAddress();
    }

    /**
     * A new Dialog is created on each call and replaces the field. position is captured at tap
     * time and passed to the presenter on accept. The presenter's deleteSuccess callback later
     * removes that same position from the adapter.
     */
    private void showMessageDialog(final int position) {
        dialog = new Dialog(this, "提示", "确认删除该收货地址吗？");
        dialog.addCancelButton("取消");
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteAddress(position);
            }
        });
        dialog.show();
        // The accept button is relabelled after show(), once the dialog is displayed.
        dialog.getButtonAccept().setText("确认");
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title)
                .setRightImage(R.mipmap.add)
                .setRightListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // A click on the row's tv_delete view opens the confirmation. Any other view id is treated
        // as a tap on the row itself, which opens the editor.
        switch (v.getId()) {
            case R.id.tv_delete:
                showMessageDialog(position);
                break;
            default:
                Bundle bundle = new Bundle();
                // The bean is sent as Serializable under the key "address". AddressAddActivity
                // reads that key, and a non-null value puts it in edit mode.
                bundle.putSerializable("address", adapter.getAddressList().get(position));
                // With UPDATE_ADDRESS as request code, a successful edit reloads the list in
                // onActivityResult.
                toActivity(AddressAddActivity.class, bundle, UPDATE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only AddressAddActivity.SUCCESS reloads. A cancelled screen or any other result
        // leaves the list untouched.
        if ((requestCode == ADD_ADDRESS || requestCode == UPDATE_ADDRESS) && resultCode == AddressAddActivity.SUCCESS) {
            presenter.getAddress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @OnClick(R.id.iv_right)
    public void onClick(View v) {
        toActivity(AddressAddActivity.class, ADD_ADDRESS);
    }

    @Override
    public void setItems(List<AddressBean> data) {
        adapter.setDatas(data);
    }

    @Override
    public void deleteSuccess(int position) {
        adapter.removeData(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // true hides the list completely. This class shows no separate placeholder in its place.
        if (isShow) {
            recyAddress.setVisibility(View.GONE);
        } else {
            recyAddress.setVisibility(View.VISIBLE);
        }
    }
}
