/*
 * Binds HomeFragment's annotated members. It finds the required recy_most view and casts it into
 * recyMost, then loads title from the app_name string. Unbind clears only recyMost, which
 * refreshComplete checks for null.
 */
package com.seltenor.bdl.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_most, "field 'recyMost'");
    target.recyMost = finder.castView(view, R.id.recy_most, "field 'recyMost'");
    Resources res = finder.getContext(source).getResources();
    target.title = res.getString(R.string.app_name);
  }

  @Override
  public void unbind(T target) {
    target.recyMost = null;
  }
}
