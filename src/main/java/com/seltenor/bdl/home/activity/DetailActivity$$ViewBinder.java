/*
 * Fills the annotated fields of a DetailActivity. bind looks up the record list, cart icon and
 * join button in the source by id, casts each to its field's type and reads the detail title from
 * the source's resources. unbind clears the three view fields but leaves the title string set.
 */
package com.seltenor.bdl.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

@SuppressWarnings("unchecked")
public class DetailActivity$$ViewBinder<T extends com.seltenor.bdl.home.activity.DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description names the target field so that the finder's error says which required view
    // was missing.
    view = finder.findRequiredView(source, R.id.recy_detail, "field 'recyDetail'");
    target.recyDetail = finder.castView(view, R.id.recy_detail, "field 'recyDetail'");
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title = res.getString(R.string.detail);
  }

  @Override public void unbind(T target) {
    target.recyDetail = null;
    target.ivCart = null;
    target.tvJoin = null;
  }
}
