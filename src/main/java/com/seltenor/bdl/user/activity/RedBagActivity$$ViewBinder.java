/*
 * Connects RedBagActivity to its layout: bind finds the countdown text, the balance text and the
 * list by ID and stores each in its activity field, and unbind clears the same three fields.
 */
package com.seltenor.bdl.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;

public class RedBagActivity$$ViewBinder<T extends RedBagActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown'");
        target.tvCountdown = finder.castView(view, R.id.tv_countdown, "field 'tvCountdown'");
        view = finder.findRequiredView(source, R.id.tv_redbag_balance, "field 'tvRedbagBalance'");
        target.tvRedbagBalance = finder.castView(view, R.id.tv_redbag_balance, "field 'tvRedbagBalance'");
        // The view with ID recy_redbag goes into the field named recyBag; findRequiredView fails
        // with that quoted description if the ID is missing.
        view = finder.findRequiredView(source, R.id.recy_redbag, "field 'recyBag'");
        target.recyBag = finder.castView(view, R.id.recy_redbag, "field 'recyBag'");
    }

    @Override public void unbind(T target) {
        target.tvCountdown = null;
        target.tvRedbagBalance = null;
        target.recyBag = null;
    }
}
