/*
 * Connects OrdersActivity to its layout: bind looks up the list, the message text and the
 * empty-state container by ID and stores each in the matching activity field, and unbind clears
 * those same three fields.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;

public class OrdersActivity$$ViewBinder<T extends OrdersActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the ID is not in the view
        // being bound, so the layout must contain all three IDs.
        view = finder.findRequiredView(source, R.id.recy_orders, "field 'recyOrders'");
        target.recyOrders = finder.castView(view, R.id.recy_orders, "field 'recyOrders'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override public void unbind(T target) {
        target.recyOrders = null;
        target.tvContent = null;
        target.emptyView = null;
    }
}
