/*
 * Shows categories in a three-column grid and offers a keyword search. onCreate builds the grid
 * and its adapter, then creates the presenter. The presenter fills the grid through setItems and
 * receives grid taps through onItemClicked. A non-empty keyword opens SelectActivity. When a
 * result arrives whose request and result codes are both SELECT, this page finishes and returns
 * SHOP to its own caller.
 */
package com.seltenor.bargain.home.activity;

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

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.CategoryAdapter;
import com.seltenor.bargain.home.presenter.CategoryPresenter;
import com.seltenor.bdl.home.presenter.ICategoryPresenter;
import com.seltenor.bdl.home.view.ICategoryView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.widget.DividerGridItemDecoration;

/**
 * 分类选择
 */

public class CategoryActivity extends BaseActivity implements ICategoryView,OnItemClickListener{

    @Bind(R.id.recy_category)
    RecyclerView recyCategory;
    @BindString(R.string.category)
    String title;
    @Bind(R.id.et_keyword)
    EditText etKeyword;

    private CategoryAdapter adapter;
    private ICategoryPresenter presenter;

    /**
     * SELECT must match both the request code and the result code in onActivityResult; SHOP is the
     * result this page then hands back.
     */
    public static final int SELECT=1;
    public static final int SHOP=999;

    @Override
    public int setContent() {
        return R.layout.activity_category;
    }


    @Override
    public void onCreate() {
        adapter=new CategoryAdapter(this);
        adapter.setmItemClickListener(this);
        recyCategory.setLayoutManager(new GridLayoutManager(this,3));
        recyCategory.addItemDecoration(new DividerGridItemDecoration(this));
        recyCategory.setAdapter(adapter);

        presenter=new CategoryPresenter(this,this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title);
    }

    @Override
    public void onItemClick(View v, int position) {
        presenter.onItemClicked(position);
    }

    @Override
    public void setItems(String[] names, int[] resIds) {
        // The adapter takes the icon ids first and the names second, the reverse of this method's
        // parameter order.
        adapter.setData(resIds,names);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other pair of codes leaves the page open and is only passed on to super.
        if(requestCode==SELECT&&resultCode==SELECT){
            //结束当前页
            setResult(SHOP);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        String keyword=etKeyword.getText().toString();
        // TextUtils.isEmpty is true only for null or zero-length text, so a keyword made of spaces
        // still starts a search.
        if(TextUtils.isEmpty(keyword)){
            showMessageS("关键词不能为空");
        }else {
            Bundle bundle=new Bundle();
            // The fixed category name gives the result page its heading, since a keyword search
            // has no real category.
            bundle.putString("cateName","搜索结果");
            bundle.putString("keyword",keyword);
            toActivity(SelectActivity.class,bundle,0);
        }
    }
}
