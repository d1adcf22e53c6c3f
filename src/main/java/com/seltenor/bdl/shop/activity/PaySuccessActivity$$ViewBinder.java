/*
 * Binds the payment-result screen to PaySuccessActivity. bind finds six required views by id,
 * casts them into the activity's fields, and sends taps on four views to its onClick, which
 * branches on view id. unbind clears the six fields and leaves the listeners in place.
 */
package com.seltenor.bdl.shop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
    target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
    view = finder.findRequiredView(source, R.id.recy_paysuccess, "field 'recyPaysuccess'");
    target.recyPaysuccess = finder.castView(view, R.id.recy_paysuccess, "field 'recyPaysuccess'");
    view = finder.findRequiredView(source, R.id.recy_payerror, "field 'recyPayerror'");
    target.recyPayerror = finder.castView(view, R.id.recy_payerror, "field 'recyPayerror'");
    // tv_money is both a field and a click target, so one lookup serves both and its description
    // names both for error messages.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // Debouncing drops a rapid repeated tap, so a double tap does not send the balance request in
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_error, "field 'scrollError'");
    target.scrollError = finder.castView(view, R.id.scroll_error, "field 'scrollError'");
    view = finder.findRequiredView(source, R.id.scroll_success, "field 'scrollSuccess'");
    target.scrollSuccess = finder.castView(view, R.id.scroll_success, "field 'scrollSuccess'");
    // The three navigation buttons are bound only for clicks and keep no field in the activity.
    view = finder.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_continue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the six fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.tvSuccess = null;
    target.recyPaysuccess = null;
    target.recyPayerror = null;
    target.tvMoney = null;
    target.scrollError = null;
    target.scrollSuccess = null;
  }
}
