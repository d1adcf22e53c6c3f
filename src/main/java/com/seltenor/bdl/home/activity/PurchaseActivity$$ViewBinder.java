/*
 * Puts the view with id recy_purchase into PurchaseActivity's recyPurchase field on bind and sets
 * it back to null on unbind. A missing view or wrong type fails with an error naming the field.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;

public class PurchaseActivity$$ViewBinder<T extends PurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recy_purchase, "field 'recyPurchase'");
    target.recyPurchase = (XRecyclerView) finder.castView(view, R.id.recy_purchase, "field 'recyPurchase'");
  }

  @Override public void unbind(T target) {
    target.recyPurchase = null;
  }
}
