/*
 * ButterKnife view binder for ModifyActivity. bind looks up the old, new and confirm inputs by id
 * in source and stores them into the target's fields. Debounced clicks on the submit view go to
 * target.onClick. unbind clears the three fields but leaves the listener on the view.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

/**
 * Binds ModifyActivity's three password inputs and sends clicks on submit to onClick.
 */
public class ModifyActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.ModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the error quotes the member name given here.
    view = finder.findRequiredView(source, R.id.et_old, "field 'etOld'");
    target.etOld = finder.castView(view, R.id.et_old, "field 'etOld'");
    view = finder.findRequiredView(source, R.id.et_new, "field 'etNew'");
    target.etNew = finder.castView(view, R.id.et_new, "field 'etNew'");
    view = finder.findRequiredView(source, R.id.et_confirm, "field 'etConfirm'");
    target.etConfirm = finder.castView(view, R.id.et_confirm, "field 'etConfirm'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etOld = null;
    target.etNew = null;
    target.etConfirm = null;
  }
}
