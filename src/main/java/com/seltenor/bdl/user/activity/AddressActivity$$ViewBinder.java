/*
 * Wires AddressActivity's fields to the list, empty-state container and its message text. It
 * routes taps on iv_right to the activity's onClick(View) and loads the my_address string into its
 * title field. As with every required lookup here, a missing id or wrong view type makes bind
 * throw. unbind clears the three view fields but leaves the title string in place.
 */
package com.seltenor.bdl.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class AddressActivity$$ViewBinder<T extends com.seltenor.bdl.user.activity.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_address, "field 'recyAddress'");
    target.recyAddress = finder.castView(view, R.id.recy_address, "field 'recyAddress'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The tapped view is passed on, unlike the AccountDialog binder, because the target's
        // onClick takes a View.
        target.onClick(p0);
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title = res.getString(R.string.my_address);
  }

  @Override public void unbind(T target) {
    target.recyAddress = null;
    target.emptyView = null;
    target.tvContent = null;
  }
}
