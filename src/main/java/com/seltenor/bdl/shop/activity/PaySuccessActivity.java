/*
 * Shows the result of a payment. onCreate reads the trade number from the key extra and the raw
 * balance-payment response from the balance extra, and asks the presenter to check whichever is
 * non-empty. The presenter replies through setPayView, which creates the success or failure list,
 * through setPaySuccessData or setPayErrorData, which fill those lists, and through setBalance.
 * setPayView must come before the matching data call because the adapters are created there. The
 * buttons lead to the orders screen or the home tab.
 */
package com.seltenor.bdl.shop.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bdl.MainActivity;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.shop.adapter.PaySuccessAdapter;
import com.seltenor.bdl.shop.bean.PaySuccessBean;
import com.seltenor.bdl.shop.presenter.IPaySuccessPresenter;
import com.seltenor.bdl.shop.presenter.PaySuccessPresenter;
import com.seltenor.bdl.shop.view.IPaySuccessView;
import com.seltenor.bdl.user.activity.OrdersActivity;
import com.seltenor.bdl.user.bean.BalanceBean;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.seltenor.bdl.widget.DividerGridItemDecoration;
import com.seltenor.bdl.widget.MyScrollView;

import java.util.List;

public class PaySuccessActivity extends BaseActivity implements IPaySuccessView {


    private IPaySuccessPresenter presenter;
    private String outTradeNo;
    private String response;

    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.recy_paysuccess)
    RecyclerView recyPaysuccess;
    @Bind(R.id.recy_payerror)
    RecyclerView recyPayerror;

    @Bind(R.id.scroll_error)
    MyScrollView scrollError;
    @Bind(R.id.scroll_success)
    MyScrollView scrollSuccess;

    @Bind(R.id.tv_money)
    TextView tvMoney;

    private PaySuccessAdapter adapterSuccess, adapterError;

    @Override
    public int setContent() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void onCreate() {
        // Both extras may be present. Each non-empty one triggers its own presenter request, and
        // when neither is set nothing is loaded.
        outTradeNo = getIntent().getStringExtra("key");
        response = getIntent().getStringExtra("balance");
        Log.e("TAG", "PaySuccessActivity:" + response);
        presenter = new PaySuccessPresenter(this);
        if (!TextUtils.isEmpty(outTradeNo)) {
            presenter.checkBuy(outTradeNo);
        }
        if (!TextUtils.isEmpty(response)) {
            presenter.balanceBuy(response);
        }
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("订单结果").setLeftImage(0);
    }

    @Override
    public void setPaySuccessData(List<PaySuccessBean> data) {
        // adapterSuccess is null until setPayView(true) runs, so that call must come first. The
        // heading counts the list; for example, three items read 成功支付3个商品.
        adapterSuccess.setData(data);
        tvSuccess.setText("成功支付" + data.size() + "个商品");
    }

    @Override
    public void setPayErrorData(List<PaySuccessBean> data) {
        // Needs setPayView(false) to have created adapterError first.
        adapterError.setData(data);
    }

    //根据支付结果显示成功或失败的列表
    @Override
    public void setPayView(boolean isSuccess) {
        // Only the chosen branch creates its adapter and shows its scroll view; the other list
        // stays unset.
        if (isSuccess) {
            scrollSuccess.setVisibility(View.VISIBLE);
            adapterSuccess = new PaySuccessAdapter(this);
            recyPaysuccess.setAdapter(adapterSuccess);
            recyPaysuccess.setLayoutManager(new FullyGridLayoutManager(this, 1));
            recyPaysuccess.addItemDecoration(new DividerGridItemDecoration(this));
        } else {
            scrollError.setVisibility(View.VISIBLE);
            adapterError = new PaySuccessAdapter(this);
            recyPayerror.setAdapter(adapterError);
            recyPayerror.setLayoutManager(new FullyGridLayoutManager(this, 1));
            recyPayerror.addItemDecoration(new DividerGridItemDecoration(this));
        }
    }

    @Override
    public void setBalance(BalanceBean data) {
        tvMoney.setText("￥" + data.getMoney());
    }


    @OnClick({R.id.tv_record, R.id.tv_continue, R.id.tv_no_continue, R.id.tv_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                finish_();
                toActivity(OrdersActivity.class);
                break;
            case R.id.tv_continue:
                // Continue and no-continue behave the same: both close this screen and open
                // MainActivity with toHome set to 1.
                finish_();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("toHome", 1);
                startActivity(intent);

                break;
            case R.id.tv_no_continue:
                finish_();
                Intent back = new Intent(this, MainActivity.class);
                back.putExtra("toHome", 1);
                startActivity(back);
                break;
            case R.id.tv_money://获取余额
                // The balance arrives later through setBalance, which writes it into this same
                // view.
                presenter.getBalance();
                break;
        }
    }

}
