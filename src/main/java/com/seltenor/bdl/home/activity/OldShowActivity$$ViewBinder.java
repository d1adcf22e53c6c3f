/*
 * Puts the view with id recy_oldshow into OldShowActivity's recyOldshow field on bind and sets it
 * back to null on unbind. The quoted field name is the description ButterKnife uses in its error
 * when the view is missing or has the wrong type.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;

public class OldShowActivity$$ViewBinder<T extends OldShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recy_oldshow, "field 'recyOldshow'");
    target.recyOldshow = (XRecyclerView) finder.castView(view, R.id.recy_oldshow, "field 'recyOldshow'");
  }

  @Override public void unbind(T target) {
    target.recyOldshow = null;
  }
}
