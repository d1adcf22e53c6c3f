/*
 * ButterKnife view binder for LoginActivity. bind finds each view by id inside source, stores the
 * two EditText fields straight into the target, and gives the login, register and forgot views a
 * click listener that passes the tapped view to target.onClick, which tells them apart by id.
 * unbind clears only the fields.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

/**
 * Binds LoginActivity's two inputs and sends clicks on login, register and forgot password to
 * onClick.
 */
public class LoginActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the member in
    // that error.
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMobile = null;
    target.etPassword = null;
  }
}
