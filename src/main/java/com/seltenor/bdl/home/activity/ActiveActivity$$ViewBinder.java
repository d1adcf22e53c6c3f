/*
 * Binds the two list views of an ActiveActivity layout to its fields, and unbind releases them
 * again. Each lookup is required, so bind fails if the inflated layout lacks either id.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;

public class ActiveActivity$$ViewBinder<T extends com.seltenor.bdl.home.activity.ActiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recy_shop, "field 'recyShop'");
    target.recyShop = (RecyclerView) finder.castView(view, R.id.recy_shop, "field 'recyShop'");
    view = (View) finder.findRequiredView(source, R.id.recy_goods, "field 'recyGoods'");
    target.recyGoods = (XRecyclerView) finder.castView(view, R.id.recy_goods, "field 'recyGoods'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both references lets the activity drop its views. Code that reads either field
    // after unbind gets null.
    target.recyShop = null;
    target.recyGoods = null;
  }
}
