/*
 * Connects MyShowActivity's three view fields to their layout views. bind looks up each id in
 * source, fails if the id is absent, and casts the view to the field's type; unbind clears the
 * fields again.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class MyShowActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.MyShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_myshow, "field 'recyMyshow'");
    target.recyMyshow = finder.castView(view, R.id.recy_myshow, "field 'recyMyshow'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Drops the view references once the screen is torn down, so bind must run again before the
   * fields are used.
   */
  @Override public void unbind(T target) {
    target.recyMyshow = null;
    target.tvContent = null;
    target.emptyView = null;
  }
}
