/*
 * Looks up the required web view by its resource id and stores it in the activity's webview field
 * when binding. Unbind sets that field back to null.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class ImageDetailActivity$$ViewBinder<T extends ImageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
