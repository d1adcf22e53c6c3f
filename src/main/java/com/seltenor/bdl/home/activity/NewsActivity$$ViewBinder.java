/*
 * Binds the required news recycler view by id into recyNews and sets the title field from the
 * message string resource, the same string MessageActivity's binder uses. Unbind clears only
 * recyNews.
 */
package com.seltenor.bdl.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_news, "field 'recyNews'");
    target.recyNews = finder.castView(view, R.id.recy_news, "field 'recyNews'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title = res.getString(R.string.message);
  }

  @Override public void unbind(T target) {
    target.recyNews = null;
  }
}
