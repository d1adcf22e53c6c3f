package com.seltenor.bdl.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.presenter.IModifyPresenter;
import com.seltenor.bdl.user.presenter.ModifyPresenter;
import com.seltenor.bdl.user.view.IModifyView;

/**
 * Change password of the logged-in user: old password, new password and its confirmation.
 */
public class ModifyActivity extends BaseActivity implements IModifyView {
    @Bind(R.id.et_old)
    EditText etOld;
    @Bind(R.id.et_new)
    EditText etNew;
    @Bind(R.id.et_confirm)
    EditText etConfirm;

    private IModifyPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_modify;
    }

    @Override
    public void onCreate() {
        presenter = new ModifyPresenter(this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("修改密码");
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        presenter.modify(etOld.getText().toString(), etNew.getText().toString(), etConfirm.getText().toString());
    }

    // ModifyBiz reports a field as wrong when it is empty or shorter than 6 characters.
    @Override
    public void oldpassError() {
        etOld.setError("原密码不能少于6位");
    }

    @Override
    public void newpassError() {
        etNew.setError("新密码不能少于6位");
    }

    @Override
    public void confirmError() {
        etConfirm.setError("确认密码不能少于6位");
    }

    /**
     * The presenter shows the server's message.
     */
    @Override
    public void modifySuccess() {
        finish_();
    }
}
