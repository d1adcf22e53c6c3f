/*
 * Binds an AddressAddActivity to its layout by looking up seven input views by id, casting each
 * into the matching field of the target, and wiring the save button to the activity's onClick. It
 * also fills the title and right-button text from string resources. bind must run before the
 * activity reads these fields; unbind later drops the view references.
 */
package com.seltenor.bdl.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed layout id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.et_consignee, "field 'etConsignee'");
    target.etConsignee = finder.castView(view, R.id.et_consignee, "field 'etConsignee'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.et_detailaddress, "field 'etDetailaddress'");
    target.etDetailaddress = finder.castView(view, R.id.et_detailaddress, "field 'etDetailaddress'");
    view = finder.findRequiredView(source, R.id.sw_default, "field 'swDefault'");
    target.swDefault = finder.castView(view, R.id.sw_default, "field 'swDefault'");
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers at most one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // Strings are read through the source's context, so they follow its current locale.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title = res.getString(R.string.add_address);
    target.rightText = res.getString(R.string.save);
  }

  /**
   * Only the view fields are cleared here; the two strings and the click listener stay as they
   * are.
   */
  @Override public void unbind(T target) {
    target.etConsignee = null;
    target.etPhone = null;
    target.etProvince = null;
    target.etCity = null;
    target.etArea = null;
    target.etDetailaddress = null;
    target.swDefault = null;
  }
}
