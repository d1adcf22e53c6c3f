/*
 * Connects OpinionActivity's three check marks and two text boxes to the layout. It sends clicks
 * on the three category rows and the submit button to the activity's single onClick, which tells
 * them apart by view id. Each required lookup fails with the quoted description if the id is not
 * in the layout.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class OpinionActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.OpinionActivity> implements ButterKnife.ViewBinder<T> {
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
    // The category rows and the submit button are bound only for clicks, so none of them appears
    // in unbind.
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
    // Clicks go through a debouncing listener, so a fast second tap on submit is ignored instead
    // of sending the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five view fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivSelect1 = null;
    target.ivSelect2 = null;
    target.ivSelect3 = null;
    target.etPhone = null;
    target.etContent = null;
  }
}
