/*
 * Connects RedBagDialog to its layout. bind finds each of six views by id, casts it and stores it
 * in the dialog's fields. For iv_open, tv_getmoney and tv_close it also installs a
 * DebouncingOnClickListener that passes the tap to the dialog's onClick, and onClick picks the
 * action by view id. unbind nulls the six fields.
 */
package com.seltenor.bargain.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bargain.R;

public class RedBagDialog$$ViewBinder<T extends RedBagDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_redbag_bg, "field 'ivRedbagBg'");
    target.ivRedbagBg = finder.castView(view, R.id.iv_redbag_bg, "field 'ivRedbagBg'");
    view = finder.findRequiredView(source, R.id.iv_pulish_bg, "field 'ivPulishBg'");
    target.ivPulishBg = finder.castView(view, R.id.iv_pulish_bg, "field 'ivPulishBg'");
    // The description names both the field and the method, because this view also gets a click
    // handler.
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    // Every tap goes through the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_redbag_money, "field 'tvRedbagMoney'");
    target.tvRedbagMoney = finder.castView(view, R.id.tv_redbag_money, "field 'tvRedbagMoney'");
    view = finder.findRequiredView(source, R.id.tv_getmoney, "field 'tvGetmoney' and method 'onClick'");
    target.tvGetmoney = finder.castView(view, R.id.tv_getmoney, "field 'tvGetmoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivRedbagBg = null;
    target.ivPulishBg = null;
    target.ivOpen = null;
    target.tvRedbagMoney = null;
    target.tvGetmoney = null;
    target.tvClose = null;
  }
}
