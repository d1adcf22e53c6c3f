/*
 * Connects the category view to CategoryBiz. The constructor asks the biz for the items and
 * registers itself as the listener, and onFinish passes the names and icon resource ids to the
 * view. A click opens SelectActivity with the clicked name and a category id derived from its
 * position.
 */
package com.seltenor.bdl.home.presenter;

import android.content.Context;
import android.os.Bundle;

import com.seltenor.bdl.home.activity.CategoryActivity;
import com.seltenor.bdl.home.activity.SelectActivity;
import com.seltenor.bdl.home.biz.CategoryBiz;
import com.seltenor.bdl.home.biz.ICategoryBiz;
import com.seltenor.bdl.home.view.ICategoryView;

public class CategoryPresenter implements ICategoryPresenter,ICategoryBiz.OnFinishedListener {
    private ICategoryView iView;
    private ICategoryBiz iBiz;

    public CategoryPresenter(Context context, ICategoryView iView) {
        this.iView = iView;
        iBiz = new CategoryBiz(context);
        // iView is assigned before finItems, so onFinish has a view to fill whenever it runs.
        iBiz.finItems(this);
    }

    @Override
    public void onItemClicked(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("cateName",iBiz.getCategoryString()[position]);
        // Category ids are one-based: position 0 sends cateId 1.
        bundle.putInt("cateId",position + 1);
        iView.toActivity(SelectActivity.class,bundle,CategoryActivity.SELECT);
    }

    @Override
    public void onFinish(String[] names, int[] resIds) {
        if (iView != null){
            iView.setItems(names,resIds);
        }
    }
}
