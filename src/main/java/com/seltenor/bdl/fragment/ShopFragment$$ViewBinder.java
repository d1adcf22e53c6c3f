/*
 * Binds ShopFragment's annotated members. It finds five required views by id and casts each into
 * its field. It wires the pay button to target.onClick() and loads title from the main_shop
 * string. Unbind sets those five view fields to null, and the fragment checks for null before
 * touching them after the screen closes. The title and the click listener are left as they are.
 */
package com.seltenor.bdl.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_shop, "field 'recyShop'");
    target.recyShop = finder.castView(view, R.id.recy_shop, "field 'recyShop'");
    view = finder.findRequiredView(source, R.id.tv_goods_all, "field 'tvGoodsAll'");
    target.tvGoodsAll = finder.castView(view, R.id.tv_goods_all, "field 'tvGoodsAll'");
    view = finder.findRequiredView(source, R.id.tv_money_all, "field 'tvMoneyAll'");
    target.tvMoneyAll = finder.castView(view, R.id.tv_money_all, "field 'tvMoneyAll'");
    view = finder.findRequiredView(source, R.id.llay_shop_content, "field 'llayShopContent'");
    target.llayShopContent = finder.castView(view, R.id.llay_shop_content, "field 'llayShopContent'");
    view = finder.findRequiredView(source, R.id.rlay_shop_empty, "field 'rlayShopEmpty'");
    target.rlayShopEmpty = finder.castView(view, R.id.rlay_shop_empty, "field 'rlayShopEmpty'");
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    // The debouncing listener drops a second click that arrives right after the first, so one tap
    // starts only one pay check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.title = res.getString(R.string.main_shop);
  }

  @Override
  public void unbind(T target) {
    target.recyShop = null;
    target.tvGoodsAll = null;
    target.tvMoneyAll = null;
    target.llayShopContent = null;
    target.rlayShopEmpty = null;
  }
}
