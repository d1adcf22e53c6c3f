/*
 * Connects NeedShowActivity's picture grid, text box and share toggle to the layout. It also
 * routes clicks on the share toggle and the confirm button to the activity's onClick. Each lookup
 * fails if the id is missing, and the quoted description names the field or method in that error.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class NeedShowActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.NeedShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_selectImg, "field 'recySelectImg'");
    target.recySelectImg = finder.castView(view, R.id.recy_selectImg, "field 'recySelectImg'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_shareWx, "field 'tvShareWx' and method 'onClick'");
    target.tvShareWx = finder.castView(view, R.id.tv_shareWx, "field 'tvShareWx'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field, so only its click is bound and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recySelectImg = null;
    target.etContent = null;
    target.tvShareWx = null;
  }
}
