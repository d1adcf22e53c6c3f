/*
 * Connects a category list view to its category data: the constructor registers itself as the
 * CategoryBiz listener, onFinish hands names and icons to the view, and a click opens
 * SelectActivity for the chosen category.
 */
package com.seltenor.bargain.home.presenter;

import android.content.Context;
import android.os.Bundle;

import com.seltenor.bargain.home.activity.CategoryActivity;
import com.seltenor.bargain.home.activity.SelectActivity;
import com.seltenor.bargain.home.biz.CategoryBiz;
import com.seltenor.bdl.home.biz.ICategoryBiz;
import com.seltenor.bdl.home.view.ICategoryView;
import com.seltenor.bdl.home.presenter.ICategoryPresenter;

public class CategoryPresenter implements ICategoryPresenter, ICategoryBiz.OnFinishedListener{
	
	private ICategoryView iView;
	private ICategoryBiz iBiz;
	
	public CategoryPresenter(Context context,ICategoryView iView){
		this.iView = iView;
		this.iBiz = new CategoryBiz(context);
		// This runs after iView is assigned, so the view can already receive items even if
		// onFinish is delivered during this call.
		iBiz.finItems(this);
	}

	@Override
	public void onItemClicked(int position) {
		Bundle bundle = new Bundle();
		bundle.putString("cateName",iBiz.getCategoryString()[position]);
		// Positions start at zero, but the id sent is one-based: the first row (position 0) sends
		// cateId 1 and the name at index 0 of getCategoryString.
		bundle.putInt("cateId",position+1);
		iView.toActivity(SelectActivity.class,bundle,CategoryActivity.SELECT);
	}

	@Override
	public void onFinish(String[] items, int[] icons) {
		if(iView != null){
			iView.setItems(items,icons);
		}
	}

}
