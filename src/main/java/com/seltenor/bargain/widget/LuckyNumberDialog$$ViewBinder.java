/*
 * Connects LuckyNumberDialog to its layout. bind finds each of the four views by id, casts it and
 * stores it in the dialog's matching field; unbind, reached through ButterKnife.unbind in
 * onDestroy, clears those fields. Every lookup uses findRequiredView, so a missing id makes
 * binding fail, and the quoted text names the field in that failure.
 */
package com.seltenor.bargain.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltenor.bargain.R;

public class LuckyNumberDialog$$ViewBinder<T extends LuckyNumberDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    target.tvTitle = null;
    target.tvNumber = null;
    target.recyLucky = null;
    target.tvOk = null;
  }
}
