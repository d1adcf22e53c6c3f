/*
 * Shows the bottom-bar layout under a title taken from the message string resource; onCreate does
 * no further setup.
 */
package com.seltenor.bdl.home.activity;

import butterknife.BindString;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;

public class MessageActivity extends BaseActivity {


    @BindString(R.string.message)
    String title;

    @Override
    public int setContent() {
        return R.layout.activity_main_bottom;
    }

    @Override
    public void onCreate() {


    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title);
    }

}
