/*
 * Wires a CategoryActivity layout to its fields. It binds the category list and the keyword box,
 * routes clicks on the search text and the right icon to the single onClick method, and loads the
 * title from string resources. Every id is required, so a missing view makes bind fail.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class CategoryActivity$$ViewBinder<T extends com.seltenor.bdl.home.activity.CategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recy_category, "field 'recyCategory'");
    target.recyCategory = (RecyclerView) finder.castView(view, R.id.recy_category, "field 'recyCategory'");
    view = (View) finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
    target.etKeyword = (EditText) finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.getContext(source).getResources().getString(R.string.category);
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared. The title string and the click listeners stay as bind
    // left them.
    target.recyCategory = null;
    target.etKeyword = null;
  }
}
