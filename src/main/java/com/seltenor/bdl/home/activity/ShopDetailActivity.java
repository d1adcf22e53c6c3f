/*
 * Shows a shop's name, phone numbers, invoice policy and after-sales address, plus a vertical list
 * of its pictures. onCreate asks the presenter for the shop named by the intent's "key" extra, and
 * setData fills the text rows and hands the picture list to the adapter.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.bean.ShopDetailBean;
import com.seltenor.bdl.home.presenter.IShopDetailPresenter;
import com.seltenor.bdl.home.presenter.ShopDetailPresenter;
import com.seltenor.bdl.home.view.IShopDetailView;
import com.seltenor.bdl.show.adapter.ShowDetailAdapter;

public class ShopDetailActivity extends BaseActivity implements IShopDetailView {

    private ShowDetailAdapter adapter;
    private IShopDetailPresenter presenter;
    @Bind(R.id.tv_shopname)
    TextView tvShopname;
    @Bind(R.id.tv_shopphone)
    TextView tvShopphone;
    @Bind(R.id.tv_invoice)
    TextView tvInvoice;
    @Bind(R.id.tv_servicephone)
    TextView tvServicephone;
    @Bind(R.id.tv_shopaddress)
    TextView tvShopaddress;
    @Bind(R.id.recy_shopdetail)
    RecyclerView recyShopDetail;

    private String shopId;

    @Override
    public int setContent() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void onCreate() {
        presenter = new ShopDetailPresenter(this);
        shopId = getIntent().getStringExtra("key");
        // An empty or absent key skips the request, leaving every row blank.
        if (!TextUtils.isEmpty(shopId))
            presenter.getShopDetail(shopId);
        adapter = new ShowDetailAdapter(this);
        recyShopDetail.setLayoutManager(new LinearLayoutManager(this));
        recyShopDetail.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("商家详情");
    }

    @Override
    public void setData(ShopDetailBean data) {
        tvShopname.setText("商  家    名  称：" + data.getShop_name());
        tvShopphone.setText("联  系    方  式：" + data.getShop_phone());
        tvServicephone.setText("售后服务电话：" + data.getService_phone());
        // An issue_invoice of 1 shows yes; 0 or any other value shows no.
        tvInvoice.setText("是否开具发票：" + (data.getIssue_invoice() == 1 ? "是" : "否"));
        tvShopaddress.setText("售后服务地址：" + data.getShop_address());
        // Only the picture array goes to the list; each text row instead pairs a fixed label with
        // one bean value.
        adapter.setData(data.getPicarr());
    }
}
