/*
 * Binds MainActivity's four views from source by resource id, casting each to its field's type,
 * and unbind clears those same four fields.
 */
package com.seltenor.bdl;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast. A missing view or a wrong type fails binding with the
   * quoted field name instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'");
    target.rbShop = finder.castView(view, R.id.rb_shop, "field 'rbShop'");
    view = finder.findRequiredView(source, R.id.tv_cart_number, "field 'tvCartNumber'");
    target.tvCartNumber = finder.castView(view, R.id.tv_cart_number, "field 'tvCartNumber'");
  }

  /**
   * Nulls the fields set in bind so the activity stops holding its views. MainActivity reaches
   * this through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.rbHome = null;
    target.group = null;
    target.rbShop = null;
    target.tvCartNumber = null;
  }
}
