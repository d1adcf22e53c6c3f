/*
 * Binds UpdateDialog's progress label and progress bar by id and routes clicks on tv_cancel to its
 * onClick; unbind clears the two fields.
 */
package com.seltenor.bdl.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so one double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener is left on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvProgress = null;
    target.progress = null;
  }
}
