/*
 * Binds the list, the empty-state text and the empty-state layout of a WinActivity as required
 * views cast to their field types, and nulls all three in unbind. No click handling is set up
 * here.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class WinActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.WinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_win, "field 'recyWin'");
    target.recyWin = finder.castView(view, R.id.recy_win, "field 'recyWin'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.recyWin = null;
    target.tvContent = null;
    target.emptyView = null;
  }
}
