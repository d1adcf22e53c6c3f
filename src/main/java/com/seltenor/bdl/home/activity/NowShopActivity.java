/*
 * Hosts one ShopFragment inside the activity_now_shop layout, adding it to the content container
 * only on a fresh start.
 */
package com.seltenor.bdl.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.seltenor.bdl.R;
import com.seltenor.bdl.fragment.ShopFragment;
import com.zhy.autolayout.AutoLayoutActivity;

public class NowShopActivity extends AutoLayoutActivity {


    private FragmentTransaction fragmentTransaction;
    private FragmentManager mFragmentManager;
    private ShopFragment shopFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_shop);
        // A recreated screen gets its shop fragment back from the saved state.
        if (savedInstanceState == null) {
            initView();
        }


    }

    /**
     * The fields set here are only assigned on a fresh start, so on a recreated activity they stay
     * null.
     */
    private void initView() {
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        shopFragment=new ShopFragment();
        // The tag "now" lets the fragment be found again through findFragmentByTag. Commit
        // schedules the transaction instead of running it at once.
        fragmentTransaction.add(R.id.content,shopFragment,"now");
        fragmentTransaction.commit();
    }
}
