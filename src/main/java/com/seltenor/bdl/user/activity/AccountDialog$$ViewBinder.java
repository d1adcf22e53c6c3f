/*
 * Wires AccountDialog's annotated fields to views in its layout and hooks the confirm button to
 * its no-argument onClick. bind looks up each id, casts it to the field's type and assigns it. It
 * then attaches a click listener to tv_ok. unbind reverses the field assignments so the dialog no
 * longer holds its views. bind must run after the layout is set, because each lookup is required:
 * ButterKnife's findRequiredView throws when an id is absent, and castView throws when the view
 * has the wrong type. The string passed with each id only names the field or method in those error
 * messages.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AccountDialog$$ViewBinder<T extends com.seltenor.bdl.user.activity.AccountDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // tv_ok is looked up only to attach the listener; it is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap leads to one presenter
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the eight stored views are cleared. The tv_ok listener stays on its view.
   */
  @Override public void unbind(T target) {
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
