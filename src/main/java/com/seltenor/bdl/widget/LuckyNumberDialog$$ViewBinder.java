/*
 * Connects LuckyNumberDialog's four view fields to the views with matching IDs when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.seltenor.bdl.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class LuckyNumberDialog$$ViewBinder<T extends LuckyNumberDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // ID. castView fails the same way if the view is not the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.recy_lucky, "field 'recyLucky'");
    target.recyLucky = finder.castView(view, R.id.recy_lucky, "field 'recyLucky'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the views of a finished activity be garbage-collected.
    target.tvTitle = null;
    target.tvNumber = null;
    target.recyLucky = null;
    target.tvOk = null;
  }
}
