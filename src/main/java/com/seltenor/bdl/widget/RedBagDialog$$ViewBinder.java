/*
 * Attaches RedBagDialog's six view fields to their layout IDs. It sends clicks on the open image,
 * the get-money text and the close text to a single target.onClick, which tells them apart by view
 * ID. unbind clears the fields but leaves the click listeners on the views.
 */
package com.seltenor.bdl.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class RedBagDialog$$ViewBinder<T extends RedBagDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_redbag_bg, "field 'ivRedbagBg'");
    target.ivRedbagBg = finder.castView(view, R.id.iv_redbag_bg, "field 'ivRedbagBg'");
    view = finder.findRequiredView(source, R.id.iv_pulish_bg, "field 'ivPulishBg'");
    target.ivPulishBg = finder.castView(view, R.id.iv_pulish_bg, "field 'ivPulishBg'");
    // The same looked-up view is both stored in the field and given the click listener, so the
    // field and the click source are one object.
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a very fast double tap adds only one to the open-click count.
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

  @Override public void unbind(T target) {
    target.ivRedbagBg = null;
    target.ivPulishBg = null;
    target.ivOpen = null;
    target.tvRedbagMoney = null;
    target.tvGetmoney = null;
    target.tvClose = null;
  }
}
