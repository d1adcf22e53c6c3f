/*
 * Butter Knife view binder for ShopDetailActivity. bind looks up each of six views by id in the
 * source and casts it into the matching field, and unbind sets those same fields back to null. The
 * fields must stay non-private and keep the types declared in the activity, and the ids must exist
 * in its layout. findRequiredView throws when a view is missing, and its description string names
 * the field in that error.
 */
package com.seltenor.bargain.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltenor.bargain.R;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
    target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
    view = finder.findRequiredView(source, R.id.tv_shopphone, "field 'tvShopphone'");
    target.tvShopphone = finder.castView(view, R.id.tv_shopphone, "field 'tvShopphone'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view = finder.findRequiredView(source, R.id.tv_servicephone, "field 'tvServicephone'");
    target.tvServicephone = finder.castView(view, R.id.tv_servicephone, "field 'tvServicephone'");
    view = finder.findRequiredView(source, R.id.tv_shopaddress, "field 'tvShopaddress'");
    target.tvShopaddress = finder.castView(view, R.id.tv_shopaddress, "field 'tvShopaddress'");
    view = finder.findRequiredView(source, R.id.recy_shopdetail, "field 'recyShopDetail'");
    target.recyShopDetail = finder.castView(view, R.id.recy_shopdetail, "field 'recyShopDetail'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once binding ends.
   */
  @Override public void unbind(T target) {
    target.tvShopname = null;
    target.tvShopphone = null;
    target.tvInvoice = null;
    target.tvServicephone = null;
    target.tvShopaddress = null;
    target.recyShopDetail = null;
  }
}
