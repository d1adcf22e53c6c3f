/*
 * Finds the required past-results recycler view by id and assigns it to recyOldpublish. Unbind
 * sets that field back to null.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class OldPublishActivity$$ViewBinder<T extends OldPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_oldpublish, "field 'recyOldpublish'");
    target.recyOldpublish = finder.castView(view, R.id.recy_oldpublish, "field 'recyOldpublish'");
  }

  @Override public void unbind(T target) {
    target.recyOldpublish = null;
  }
}
