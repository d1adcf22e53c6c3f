/*
 * Fills the annotated fields of a ResetActivity from its layout and wires its two buttons to the
 * activity's onClick, and unbind later clears the view fields. Each lookup uses findRequiredView,
 * so a missing id fails at bind time with the quoted field text in its message. castView then
 * converts the found view to the field's declared type.
 */
package com.seltenor.bdl.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class ResetActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.ResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm, "field 'etConfirm'");
    target.etConfirm = finder.castView(view, R.id.et_confirm, "field 'etConfirm'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // tv_getcode is both stored in a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit has only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title comes from the context's string resources, not from a view, and unbind leaves it
    // in place.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title = res.getString(R.string.modify_pass);
  }

  @Override public void unbind(T target) {
    target.etMobile = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.etCode = null;
    target.tvGetcode = null;
  }
}
