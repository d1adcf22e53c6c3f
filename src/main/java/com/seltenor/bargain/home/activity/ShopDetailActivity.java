/*
 * Shows a shop's details. onCreate reads the shop id from the "key" extra, asks the presenter for
 * it when the id is non-empty, and sets up a vertical list. The presenter answers through setData,
 * which fills five labels and hands the picture list to the adapter. setData uses the adapter
 * created at the end of onCreate, so the answer must arrive after onCreate returns.
 */
package com.seltenor.bargain.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.bean.ShopDetailBean;
import com.seltenor.bargain.home.presenter.IShopDetailPresenter;
import com.seltenor.bargain.home.presenter.ShopDetailPresenter;
import com.seltenor.bargain.home.view.IShopDetailView;
import com.seltenor.bdl.show.adapter.ShowDetailAdapter;

public class ShopDetailActivity extends BaseActivity implements IShopDetailView{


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
    private IShopDetailPresenter presenter;
    /**
     * Shop id from the intent, kept as a string and passed unchanged to the presenter.
     */
    private String shopId;
    private ShowDetailAdapter adapter;

    @Override
    public int setContent() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void onCreate() {
        presenter = new ShopDetailPresenter(this);
        shopId = getIntent().getStringExtra("key");
        // With a null or empty id no request is made, and the labels keep their layout text.
        if(!TextUtils.isEmpty(shopId)){
            presenter.getShopDetail(shopId);
        }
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
        tvShopname.setText("商  家    名  称："+data.getShop_name());
        tvShopphone.setText("联  系    方  式："+data.getShop_phone());
        tvServicephone.setText("售后服务电话："+data.getService_phone());
        // An issue_invoice value of 1 shows yes (是); any other value, including 0 or 2, shows no
        // (否).
        tvInvoice.setText("是否开具发票："+((data.getIssue_invoice()==1)?"是":"否"));
        tvShopaddress.setText("售后服务地址："+data.getShop_address());
        adapter.setData(data.getPicarr());
    }
}
