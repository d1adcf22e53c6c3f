/*
 * Connects ShowCommentActivity's annotated fields and its send button to views looked up by id in
 * the inflated layout, and clears them again on unbind.
 */
package com.seltenor.bdl.show.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class ShowCommentActivity$$ViewBinder<T extends com.seltenor.bdl.show.activity.ShowCommentActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target in the exception raised when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.recy_comment, "field 'recyComment'");
    target.recyComment = finder.castView(view, R.id.recy_comment, "field 'recyComment'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.llay_content, "field 'llayContent'");
    target.llayContent = finder.castView(view, R.id.llay_content, "field 'llayContent'");
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks sends a comment
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the send button.
   */
  @Override public void unbind(T target) {
    target.recyComment = null;
    target.etContent = null;
    target.llayContent = null;
  }
}
