/*
 * Shows a three-column grid of categories whose icons and names arrive through setItems. Item taps
 * are passed to the presenter by position. A keyword search opens SelectActivity for a result, and
 * the right title icon opens NewsActivity.
 */
package com.seltenor.bdl.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.CategoryAdapter;
import com.seltenor.bdl.home.presenter.CategoryPresenter;
import com.seltenor.bdl.home.presenter.ICategoryPresenter;
import com.seltenor.bdl.home.view.ICategoryView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.widget.DividerGridItemDecoration;

public class CategoryActivity extends BaseActivity implements ICategoryView,
        OnItemClickListener {
    /**
     * SELECT is the request code for SelectActivity, which answers SelectActivity.SHOP when its
     * cart icon is tapped. SHOP is the result handed on to this screen's caller.
     */
    public static final int SHOP = 999;
    public static final int SELECT = 1;

    @Bind(R.id.recy_category)
    RecyclerView recyCategory;
    @Bind(R.id.et_keyword)
    EditText etKeyword;

    @BindString(R.string.category)
    String title;

    private CategoryAdapter adapter;
    private ICategoryPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_category;
    }

    @Override
    public void onCreate() {
        adapter = new CategoryAdapter(this);
        // The activity is its own item listener, so grid taps reach onItemClick below and then the
        // presenter.
        adapter.setmItemClickListener(this);
        recyCategory.setLayoutManager(new GridLayoutManager(this, 3));
        recyCategory.addItemDecoration(new DividerGridItemDecoration(this));
        recyCategory.setAdapter(adapter);
        presenter = new CategoryPresenter(this, this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title)
                .setRightImage(R.mipmap.news);
    }

    @Override
    public void onItemClick(View v, int position) {
        presenter.onItemClicked(position);
    }

    @Override
    public void setItems(String[] names, int[] resIds) {
        // The adapter takes icons before names, the reverse of this method's parameter order.
        adapter.setData(resIds, names);
    }

    @OnClick({R.id.tv_search, R.id.iv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search://搜索
                String keyword = etKeyword.getText().toString();
                // A null or zero-length keyword shows a message and opens nothing. A keyword of
                // only spaces is not empty, so it is still searched.
                if (TextUtils.isEmpty(keyword)) {
                    showMessageS("关键词不能为空");
                } else {
                    // The bundle carries a fixed heading and the keyword. The search screen's
                    // answer returns to onActivityResult under request code SELECT.
                    Bundle bundle = new Bundle();
                    bundle.putString("cateName", "搜索结果");
                    bundle.putString("keyword", keyword);
                    toActivity(SelectActivity.class, bundle, SELECT);
                }
                break;
            case R.id.iv_right:
                toActivity(NewsActivity.class);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code just falls through to the superclass call.
        if (requestCode == SELECT && resultCode == SelectActivity.SHOP) {
            setResult(SHOP);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
