/*
 * Binds the feedback screen's three selection marks and two text fields to its fields, and routes
 * clicks on its three category rows and its submit button to the screen's onClick handler. bind
 * runs once the layout exists, and unbind clears the same view fields afterwards.
 */
package com.seltenor.bargain.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bargain.R;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is missing from the layout. The quoted
   * description names the field or method being bound, so the failure message says which binding
   * broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select1, "field 'ivSelect1'");
    target.ivSelect1 = finder.castView(view, R.id.iv_select1, "field 'ivSelect1'");
    view = finder.findRequiredView(source, R.id.iv_select2, "field 'ivSelect2'");
    target.ivSelect2 = finder.castView(view, R.id.iv_select2, "field 'ivSelect2'");
    view = finder.findRequiredView(source, R.id.iv_select3, "field 'ivSelect3'");
    target.ivSelect3 = finder.castView(view, R.id.iv_select3, "field 'ivSelect3'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // All four click targets share one handler, which tells them apart by view id. The debouncing
    // listener drops rapid repeat taps, so one tap on submit sends one request.
    view = finder.findRequiredView(source, R.id.llay_opinion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_goods, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled. The click listeners stay on their views, which are released
   * together with the layout.
   */
  @Override public void unbind(T target) {
    target.ivSelect1 = null;
    target.ivSelect2 = null;
    target.ivSelect3 = null;
    target.etPhone = null;
    target.etContent = null;
  }
}
