/*
 * Activity shown as a dialog that moves an amount either into the account balance or out as cash,
 * chosen by the "isCash" intent extra. onCreate inflates the layout, binds views and then initView
 * reads the extras, reveals the name, Alipay and bank rows in cash mode and creates the presenter.
 * The confirm button hands raw field text to the presenter. The presenter answers through the
 * IAountView callbacks: field errors, loading dialog, toasts and the two success methods. Both
 * success methods return ShareActivity.SUCCESS to the caller and close the screen.
 */
package com.seltenor.bdl.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltenor.bdl.R;
import com.seltenor.bdl.user.presenter.AountPresenter;
import com.seltenor.bdl.user.presenter.IAountPresenter;
import com.seltenor.bdl.user.view.IAountView;
import com.seltenor.bdl.utils.TosUtil;
import com.seltenor.bdl.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class AccountDialog extends Activity implements IAountView {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.llay_name)
    AutoLinearLayout llayName;
    @Bind(R.id.et_alipay)
    EditText etAlipay;
    @Bind(R.id.llay_alipay)
    AutoLinearLayout llayAlipay;
    @Bind(R.id.et_bank)
    EditText etBank;
    @Bind(R.id.llay_bank)
    AutoLinearLayout llayBank;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_can_money)
    TextView tvCanMoney;
    private boolean isCash = false;
    private int money;
    private LoadingDialog dialog;
    private IAountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured before setContentView so the layout that follows is inflated under this
        // setting.
        AutoLayoutConifg.getInstance().useDeviceSize();
        setContentView(R.layout.amount_dialog);
        // Binding must follow setContentView, and initView must follow binding because it touches
        // the bound rows.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without the extra the flag stays false and only the amount field is used, so the three
        // rows keep their layout visibility.
        if (intent.getBooleanExtra("isCash",false)){
            isCash = true;
            llayAlipay.setVisibility(View.VISIBLE);
            llayBank.setVisibility(View.VISIBLE);
            llayName.setVisibility(View.VISIBLE);
        }
        // A missing extra gives 0. For money 300 the label reads 最高可转入300元.
        money = intent.getIntExtra("money", 0);
        tvCanMoney.setText("最高可转入"+money+"元");
        dialog = new LoadingDialog(this);
        presenter = new AountPresenter(this);
    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        // Cash mode sends amount, name, Alipay and bank text unparsed. Account mode sends only the
        // amount, and any checks happen in the presenter.
        if (isCash) {
            presenter.toCash(etMoney.getText().toString(),etName.getText().toString(),etAlipay.getText().toString(),etBank.getText().toString());
        }else {
            presenter.toAccount(etMoney.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showMessageS(String str) {
        TosUtil.showToast(this,str,Toast.LENGTH_SHORT);
    }

    @Override
    public void setMoneyError() {
        etMoney.setError("金额不能为空或大于500元");
    }

    @Override
    public void setNameError() {
        etName.setError("姓名不能为空");
    }

    /**
     * The Alipay and bank errors share one message, since the text covers either of the two
     * accounts.
     */
    @Override
    public void setAlipayError() {
        etAlipay.setError("支付宝或银行卡不能为空");
    }

    @Override
    public void setBankError() {
        etBank.setError("支付宝或银行卡不能为空");
    }

    @Override
    public void showLoadDialog() {
        dialog.show();
    }

    @Override
    public void hideLoadDialog() {
        dialog.dismiss();
    }

    @Override
    public void toCashSuccess() {
        // Cash success finishes without a toast. Account success below shows one first.
        setResult(ShareActivity.SUCCESS);
        finish();
    }

    @Override
    public void toAccountSuccess() {
        showMessageS("转入余额成功！");
        setResult(ShareActivity.SUCCESS);
        finish();
    }
}
