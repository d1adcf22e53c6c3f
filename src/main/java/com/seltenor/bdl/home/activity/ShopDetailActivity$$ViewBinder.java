/*
 * Finds the five text rows and the picture list of the shop detail screen and assigns them to the
 * activity's fields, then nulls the same six fields on unbind. Every lookup is required: if an id
 * is not found, bind fails with the quoted field name in the message.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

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
   * Clearing all six fields keeps unbind the exact mirror of bind.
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
