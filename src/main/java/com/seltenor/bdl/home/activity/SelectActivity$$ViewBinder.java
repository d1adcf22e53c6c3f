/*
 * Binds the single XRecyclerView of the goods list screen into recySelect and nulls it again on
 * unbind; if recy_select is not found, bind fails.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class SelectActivity$$ViewBinder<T extends SelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_select, "field 'recySelect'");
    target.recySelect = finder.castView(view, R.id.recy_select, "field 'recySelect'");
  }

  @Override public void unbind(T target) {
    target.recySelect = null;
  }
}
