/*
 * Shows one block of help text, chosen by the integer "type" extra of the launching intent.
 * initTitle maps the constants 1 to 4 to a title string and makes the matching section visible.
 */
package com.seltenor.bargain.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;

/**
 * 文本设置Activity
 */
public class SetTextActivity extends BaseActivity {
	
	public static final int RULE = 1, USE = 2, PROBLEM = 3, AGREEMENT = 4;
	
	@Bind(R.id.llay_rule)
	LinearLayout llayRule;
	
	@Bind(R.id.llay_use)
	LinearLayout llayUse;
	
	@Bind(R.id.llay_problem)
	LinearLayout llayProblem;
	
	@Bind(R.id.llay_agreement)
	LinearLayout llayAgreement;
	
	private int type;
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
		// A missing extra gives -1, and any value outside 1 to 4 matches no case, so no section is
		// made visible and title stays null. For example, type 3 shows llayProblem under its own
		// title.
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
		if (title != null)
			mTitleBuilder.setTitleText(title);
	}
}
