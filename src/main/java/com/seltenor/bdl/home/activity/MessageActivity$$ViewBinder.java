/*
 * Fills the activity's title field from the message string resource, looked up through the binding
 * source's context. No views are held, so unbind has nothing to clear.
 */
package com.seltenor.bdl.home.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title = res.getString(R.string.message);
  }

  @Override public void unbind(T target) {
  }
}
