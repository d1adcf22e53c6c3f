/*
 * Finds the four section layouts of a SetTextActivity, each as a required view cast to the field's
 * type, and stores them in its fields. unbind sets all four back to null, and no click listeners
 * are attached here.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class SetTextActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.SetTextActivity> implements ButterKnife.ViewBinder<T> {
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

  @Override public void unbind(T target) {
    target.llayRule = null;
    target.llayUse = null;
    target.llayProblem = null;
    target.llayAgreement = null;
  }
}
