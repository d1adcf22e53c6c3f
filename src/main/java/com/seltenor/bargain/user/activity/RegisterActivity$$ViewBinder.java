/*
 * Binds RegisterActivity's views and click handlers for a given source. bind looks up each
 * required view by ID, casts it into the matching target field, and loads the page title string
 * from resources. For the code button, the register button and the login button it installs a
 * debouncing listener that forwards to target.onClick, where the view ID picks the action. unbind
 * clears only the view fields, so it must follow bind, and the title and listeners stay as they
 * are.
 */
package com.seltenor.bargain.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bargain.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the layout lacks the ID, so
    // a renamed layout ID breaks binding here rather than at first use.
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm, "field 'etConfirm'");
    target.etConfirm = finder.castView(view, R.id.et_confirm, "field 'etConfirm'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'");
    target.etInvite = finder.castView(view, R.id.et_invite, "field 'etInvite'");
    view = finder.findRequiredView(source, R.id.llay_invite, "field 'llayInvite'");
    target.llayInvite = finder.castView(view, R.id.llay_invite, "field 'llayInvite'");
    // The register and login buttons get a listener but no field, so the activity cannot reach
    // these two views directly.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.getContext(source).getResources().getString(R.string.register);
  }

  @Override public void unbind(T target) {
    target.etMobile = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.etInvite = null;
    target.llayInvite = null;
  }
}
