/*
 * Binds the required newest-list recycler view by id into recyNewest and loads the newest string
 * resource into the title field. Unbind nulls only recyNewest; the title string stays on the
 * activity.
 */
package com.seltenor.bdl.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class NewestActivity$$ViewBinder<T extends NewestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_newest, "field 'recyNewest'");
    target.recyNewest = finder.castView(view, R.id.recy_newest, "field 'recyNewest'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title = res.getString(R.string.newest);
  }

  @Override public void unbind(T target) {
    target.recyNewest = null;
  }
}
