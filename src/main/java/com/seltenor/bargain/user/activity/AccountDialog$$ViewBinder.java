/*
 * Binds AccountDialog's views and its confirm click. bind looks up each view by id, casts it and
 * stores it in the matching field of the target, then wires tv_ok so that a click calls
 * target.onClick(); unbind clears the stored fields again. bind needs the layout to be in place
 * first, because every lookup uses findRequiredView, and ButterKnife raises an error when a
 * required view is missing. The quoted descriptions such as "field 'etName'" only name the member
 * in that error message.
 */
package com.seltenor.bargain.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bargain.R;

public class AccountDialog$$ViewBinder<T extends com.seltenor.bargain.user.activity.AccountDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.llay_name, "field 'llayName'");
    target.llayName = finder.castView(view, R.id.llay_name, "field 'llayName'");
    view = finder.findRequiredView(source, R.id.et_alipay, "field 'etAlipay'");
    target.etAlipay = finder.castView(view, R.id.et_alipay, "field 'etAlipay'");
    view = finder.findRequiredView(source, R.id.llay_alipay, "field 'llayAlipay'");
    target.llayAlipay = finder.castView(view, R.id.llay_alipay, "field 'llayAlipay'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'etBank'");
    target.etBank = finder.castView(view, R.id.et_bank, "field 'etBank'");
    view = finder.findRequiredView(source, R.id.llay_bank, "field 'llayBank'");
    target.llayBank = finder.castView(view, R.id.llay_bank, "field 'llayBank'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_can_money, "field 'tvCanMoney'");
    target.tvCanMoney = finder.castView(view, R.id.tv_can_money, "field 'tvCanMoney'");
    // tv_ok is looked up only to attach the listener. It is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    // DebouncingOnClickListener is ButterKnife's guard against repeated taps: it ignores clicks
    // that follow too closely on an accepted one, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Setting each stored view to null stops the activity from holding the views after
    // AccountDialog.onDestroy calls ButterKnife.unbind.
    target.etName = null;
    target.llayName = null;
    target.etAlipay = null;
    target.llayAlipay = null;
    target.etBank = null;
    target.llayBank = null;
    target.etMoney = null;
    target.tvCanMoney = null;
  }
}
