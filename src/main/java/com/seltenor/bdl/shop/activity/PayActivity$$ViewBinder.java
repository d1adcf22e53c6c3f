/*
 * Connects the payment screen's layout to PayActivity. bind looks up each required view by id,
 * casts it into the matching activity field, and routes taps on five areas to the activity's
 * single onClick, which tells them apart by view id. bind must run after the layout is set and
 * before any field is read; unbind later clears the nine view fields.
 */
package com.seltenor.bdl.shop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from the layout, so every listed view must exist.
    view = finder.findRequiredView(source, R.id.iv_select1, "field 'ivSelect1'");
    target.ivSelect1 = finder.castView(view, R.id.iv_select1, "field 'ivSelect1'");
    view = finder.findRequiredView(source, R.id.iv_select2, "field 'ivSelect2'");
    target.ivSelect2 = finder.castView(view, R.id.iv_select2, "field 'ivSelect2'");
    view = finder.findRequiredView(source, R.id.iv_select3, "field 'ivSelect3'");
    target.ivSelect3 = finder.castView(view, R.id.iv_select3, "field 'ivSelect3'");
    view = finder.findRequiredView(source, R.id.iv_select4, "field 'ivSelect4'");
    target.ivSelect4 = finder.castView(view, R.id.iv_select4, "field 'ivSelect4'");
    view = finder.findRequiredView(source, R.id.recy_pay, "field 'recyPay'");
    target.recyPay = finder.castView(view, R.id.recy_pay, "field 'recyPay'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_redbag, "field 'tvRedbag'");
    target.tvRedbag = finder.castView(view, R.id.tv_redbag, "field 'tvRedbag'");
    view = finder.findRequiredView(source, R.id.llay_alipay, "method 'onClick'");
    // All five click areas share the target's onClick, which switches on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_wxpay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The pay button also gets a debouncing listener, which drops a quick repeated tap that would
    // otherwise call onClick, and so start a payment request, twice.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The red-packet option is wired last, but onClick handles it the same way as the other three
    // payment choices.
    view = finder.findRequiredView(source, R.id.llay_redbag, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivSelect1 = null;
    target.ivSelect2 = null;
    target.ivSelect3 = null;
    target.ivSelect4 = null;
    target.recyPay = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.tvBalance = null;
    target.tvRedbag = null;
  }
}
