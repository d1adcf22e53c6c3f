/*
 * Links InformationActivity's annotated fields to views with ButterKnife. bind looks up each
 * required view, casts it into its field and attaches debounced click listeners that forward to
 * target.onClick. unbind sets the three fields back to null.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

/**
 * Binds InformationActivity's avatar, nickname and sex views, and sends clicks on the avatar and
 * the sex row to onClick.
 */
public class InformationActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.InformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    // The sex row needs only a click listener, so no field is set for it and unbind has nothing to
    // clear.
    view = finder.findRequiredView(source, R.id.llay_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the three fields are cleared.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvSex = null;
  }
}
