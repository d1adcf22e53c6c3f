/*
 * Binds SetTextActivity's four text sections. bind finds each required layout by ID and casts it
 * into its field, failing with the field description if the layout lacks one, and unbind sets the
 * same four fields back to null. No click handlers are attached.
 */
package com.seltenor.bargain.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bargain.R;

public class SetTextActivity$$ViewBinder<T extends SetTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llay_rule, "field 'llayRule'");
    target.llayRule = finder.castView(view, R.id.llay_rule, "field 'llayRule'");
    view = finder.findRequiredView(source, R.id.llay_use, "field 'llayUse'");
    target.llayUse = finder.castView(view, R.id.llay_use, "field 'llayUse'");
    view = finder.findRequiredView(source, R.id.llay_problem, "field 'llayProblem'");
    target.llayProblem = finder.castView(view, R.id.llay_problem, "field 'llayProblem'");
    view = finder.findRequiredView(source, R.id.llay_agreement, "field 'llayAgreement'");
    target.llayAgreement = finder.castView(view, R.id.llay_agreement, "field 'llayAgreement'");
  }

  /**
   * Once these are cleared, initTitle's visibility calls would hit null, so they need bind to have
   * run and unbind not yet.
   */
  @Override public void unbind(T target) {
    target.llayRule = null;
    target.llayUse = null;
    target.llayProblem = null;
    target.llayAgreement = null;
  }
}
