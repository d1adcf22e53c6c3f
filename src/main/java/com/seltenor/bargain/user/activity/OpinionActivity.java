/*
 * Feedback screen where the user picks one of three categories, enters a phone number and a
 * message, and submits them. Category rows update a type code and show one of three check marks.
 * Submit passes the raw text and the code to the presenter. The presenter reports bad input back
 * through onContentError and onPhoneError, which set an inline error on the matching field.
 */
package com.seltenor.bargain.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bargain.user.presenter.IOpinionPresenter;
import com.seltenor.bargain.user.presenter.PinionPresenter;
import com.seltenor.bargain.user.view.IOpinoinView;

public class OpinionActivity extends BaseActivity implements IOpinoinView{

    @Bind(R.id.iv_select1)
    ImageView ivSelect1;
    @Bind(R.id.iv_select2)
    ImageView ivSelect2;
    @Bind(R.id.iv_select3)
    ImageView ivSelect3;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_content)
    EditText etContent;

    private IOpinionPresenter presenter;

    /**
     * Category sent with the feedback, kept in the range 1 to 3 by onClick. It starts at 1,
     * matching the first row, so submitting without tapping a row sends category 1.
     */
    private int type_opinion=1;

    @Override
    public int setContent() {
        return R.layout.activity_opinion;
    }

    @Override
    public void onCreate() {
        presenter=new PinionPresenter(this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("意见反馈");
    }

    @Override
    public void onContentError() {
        etContent.setError("反馈内容不能为空");
    }

    @Override
    public void onPhoneError() {
        etPhone.setError("手机号码错误");
    }

    /**
     * Each category branch sets the code and makes exactly one mark visible, keeping the marks in
     * step with type_opinion. Tapping goods, for example, sets 2 and shows only ivSelect2.
     */
    @OnClick({R.id.llay_opinion, R.id.llay_goods, R.id.llay_service,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_opinion:
                type_opinion=1;
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.GONE);
                ivSelect3.setVisibility(View.GONE);
                break;
            case R.id.llay_goods:
                type_opinion=2;
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.VISIBLE);
                ivSelect3.setVisibility(View.GONE);
                break;
            case R.id.llay_service:
                type_opinion=3;
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.GONE);
                ivSelect3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // The text goes unchecked and untrimmed. Any empty-content or phone-number checks
                // happen in the presenter, which answers through the two error callbacks.
                presenter.addPinion(etPhone.getText().toString(),etContent.getText().toString(),type_opinion);
                break;
            default:
                break;
        }
    }

}
