/*
 * An activity with a small form that submits an amount in one of two ways, chosen by the boolean
 * "isCash" intent extra: a move into the balance (toAccount), or a cash transfer that also needs a
 * name, an Alipay field and a bank field (toCash). initView reads the extras, shows the three
 * extra rows only in cash mode, and creates the loading dialog and the presenter. The tv_ok click
 * passes the raw field texts to the presenter, which answers through the IAountView methods here.
 * Both success paths set ShareActivity.SUCCESS as the result and finish.
 */
package com.seltenor.bargain.user.activity;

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

import com.seltenor.bargain.R;
import com.seltenor.bargain.user.presenter.AountPresenter;
import com.seltenor.bargain.user.presenter.IAountPresenter;
import com.seltenor.bargain.user.view.IAountView;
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

    /**
     * isCash is set once in initView from the extra and is never changed after that. It decides
     * which presenter call onClick makes and whether the name, Alipay and bank rows are visible.
     */
    private boolean isCash = false;
    private LoadingDialog dialog;
    private IAountPresenter presenter;
    private int money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is configured before setContentView, so the AutoLayout setting is already in place
        // when the layout below is inflated.
        AutoLayoutConifg.getInstance().useDeviceSize();
        setContentView(R.layout.amount_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("isCash", false)) {
            isCash = true;
            llayAlipay.setVisibility(View.VISIBLE);
            llayBank.setVisibility(View.VISIBLE);
            llayName.setVisibility(View.VISIBLE);
        }

        // money defaults to 0 when the extra is absent. For example, money 300 makes the label
        // read 最高可转入300元. In this class the value is used only for that label.
        money = intent.getIntExtra("money", 0);
        tvCanMoney.setText("最高可转入" + money + "元");

        dialog = new LoadingDialog(this);
        presenter = new AountPresenter(this);

    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        if (isCash) {
            // The texts are passed exactly as typed, with no trimming or checks in this class.
            // Problems come back through the set…Error methods below.
            presenter.toCash(etMoney.getText().toString(), etName.getText().toString(), etAlipay.getText().toString(), etBank.getText().toString());
        } else {
            presenter.toAccount(etMoney.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showMessageS(String msg) {
        TosUtil.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setMoneyError() {
        etMoney.setError("金额不能为空或大于500元");
    }

    @Override
    public void setNameError() {
        etName.setError("姓名不能为空");
    }

    @Override
    public void setAlipayError() {
        // setAlipayError and setBankError show the same message, which names the Alipay and bank
        // fields together.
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
        // Unlike toAccountSuccess, this path shows no toast before finishing.
        setResult(ShareActivity.SUCCESS);
        this.finish();
    }

    @Override
    public void toAccountSuccess() {
        showMessageS("转入余额成功！");
        setResult(ShareActivity.SUCCESS);
        this.finish();
    }

}
