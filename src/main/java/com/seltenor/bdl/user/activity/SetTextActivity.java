/*
 * Shows one of four static text sections, chosen by the integer "type" extra of the starting
 * intent, and sets the matching title.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;

/**
 * 按 type 显示对应的文本页面
 * <p/>
 * 规则
 * 使用流程
 * 常见问题
 * 服务协议
 */
public class SetTextActivity extends BaseActivity {


    @Bind(R.id.llay_rule)
    LinearLayout llayRule;
    @Bind(R.id.llay_use)
    LinearLayout llayUse;
    @Bind(R.id.llay_problem)
    LinearLayout llayProblem;
    @Bind(R.id.llay_agreement)
    LinearLayout llayAgreement;

    private int type;       //页面标识
    /**
     * Callers must put one of these values in the "type" extra, and each value selects one layout
     * section.
     */
    public static final int RULE = 1;        //规则
    public static final int USE = 2;        //使用流程
    public static final int PROBLEM = 3;    //常见问题
    public static final int AGREEMENT = 4;  //服务协议

    private String title;

    @Override
    public int setContent() {
        return R.layout.activity_set_text;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void initTitle() {
        // A missing extra yields -1, which matches no case.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case RULE:
                title = "贵划算规则";
                llayRule.setVisibility(View.VISIBLE);
                break;
            case USE:
                title = "使用流程";
                llayUse.setVisibility(View.VISIBLE);
                break;
            case PROBLEM:
                title = "常见问题";
                llayProblem.setVisibility(View.VISIBLE);
                break;
            case AGREEMENT:
                title = "服务协议";
                llayAgreement.setVisibility(View.VISIBLE);
                break;
        }
        // For -1 or any value outside 1 to 4, title stays null, no section is made visible and the
        // title bar text is not set.
        if (title != null) {
            mTitleBuilder.setTitleText(title);
        }

    }
}
