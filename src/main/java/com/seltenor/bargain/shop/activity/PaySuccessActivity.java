/*
 * Shows the outcome of a purchase. onCreate reads either a third-party trade number from "key" or
 * a balance-payment response from "balance", and asks the presenter to resolve it. The presenter
 * calls setPayView to reveal either the success or the error panel and create its adapter. It then
 * fills that panel with setPaySuccessData or setPayErrorData, so setPayView must come first for
 * the same outcome. The buttons either fetch the current balance or leave for the home tab or the
 * orders list.
 */
package com.seltenor.bargain.shop.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bdl.MainActivity;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.shop.adapter.PaySuccessAdapter;
import com.seltenor.bdl.shop.bean.PaySuccessBean;
import com.seltenor.bdl.shop.presenter.IPaySuccessPresenter;
import com.seltenor.bdl.shop.presenter.PaySuccessPresenter;
import com.seltenor.bdl.shop.view.IPaySuccessView;
import com.seltenor.bargain.user.activity.OrdersActivity;
import com.seltenor.bdl.user.bean.BalanceBean;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.seltenor.bdl.widget.DividerGridItemDecoration;
import com.seltenor.bdl.widget.MyScrollView;

import java.util.List;

public class PaySuccessActivity extends BaseActivity implements IPaySuccessView {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.recy_payerror)
    RecyclerView recyPayerror;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.recy_paysuccess)
    RecyclerView recyPaysuccess;
    @Bind(R.id.scroll_success)
    MyScrollView scrollSuccess;
    @Bind(R.id.scroll_error)
    MyScrollView scrollError;

    //有outTradeNo是第三方支付
    //有response是余额支付
    private String outTradeNo;
    private String response;
    private IPaySuccessPresenter presenter;
    private PaySuccessAdapter adapterSuccess;
    private PaySuccessAdapter adapterError;

    @Override
    public int setContent() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void onCreate() {
        outTradeNo = getIntent().getStringExtra("key");
        response = getIntent().getStringExtra("balance");
        presenter=new PaySuccessPresenter(this);
        // The two extras are checked independently, so an intent carrying both starts both
        // requests.
        if(!TextUtils.isEmpty(outTradeNo)){
            presenter.checkBuy(outTradeNo);
        }
        if(!TextUtils.isEmpty(response)){
            presenter.balanceBuy(response);
        }
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("订单结果").setLeftImage(0);
    }

    @Override
    public void setPaySuccessData(List<PaySuccessBean> data) {
       adapterSuccess.setData(data);
        // For example, three items show "成功支付3个商品".
        tvSuccess.setText("成功支付" + data.size() + "个商品");
    }

    @Override
    public void setPayErrorData(List<PaySuccessBean> data) {
        adapterError.setData(data);
    }

    @Override
    public void setPayView(boolean isSuccess) {
        // Creates the adapter and list setup for one panel only. The other panel's adapter stays
        // null, and its setter must not be called.
        if(isSuccess){
            scrollSuccess.setVisibility(View.VISIBLE);
            adapterSuccess=new PaySuccessAdapter(this);
            recyPaysuccess.setAdapter(adapterSuccess);
            recyPaysuccess.setLayoutManager(new FullyGridLayoutManager(this,1));
            recyPaysuccess.addItemDecoration(new DividerGridItemDecoration(this));
        }else{
            scrollError.setVisibility(View.VISIBLE);
            adapterError=new PaySuccessAdapter(this);
            recyPayerror.setAdapter(adapterError);
            recyPayerror.setLayoutManager(new FullyGridLayoutManager(this,1));
            recyPayerror.addItemDecoration(new DividerGridItemDecoration(this));
        }
    }


    @OnClick({R.id.tv_money, R.id.tv_no_continue, R.id.tv_record, R.id.tv_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_money:
                // The result arrives through setBalance, which writes it back into this same view.
                presenter.getBalance();
                break;
            // This button and tv_continue both open MainActivity with toHome 1 after closing this
            // screen.
            case R.id.tv_no_continue:
                finish_();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("toHome", 1);
                startActivity(intent);
                break;
            case R.id.tv_record:
                finish_();
                toActivity(OrdersActivity.class);
                break;
            case R.id.tv_continue:
                finish_();
                Intent intentHome = new Intent(this, MainActivity.class);
                intentHome.putExtra("toHome", 1);
                startActivity(intentHome);
                break;
        }
    }

    @Override
    public void setBalance(BalanceBean data) {
      tvMoney.setText("￥"+data.getMoney());
    }
}
