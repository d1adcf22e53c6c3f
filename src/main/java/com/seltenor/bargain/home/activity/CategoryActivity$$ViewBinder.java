/*
 * Fills CategoryActivity's two view fields from the layout, hooks the search button to the
 * activity's onClick, and loads the title from string resources. unbind clears the two view fields
 * again.
 */
package com.seltenor.bargain.home.activity;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bargain.R;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the field text when the id is missing
        // from the layout, so a layout edit must keep these ids.
        view = finder.findRequiredView(source, R.id.recy_category, "field 'recyCategory'");
        target.recyCategory = finder.castView(view, R.id.recy_category, "field 'recyCategory'");
        view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
        target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap does not
        // run the search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        Context context = finder.getContext(source);
        target.title = context.getResources().getString(R.string.category);
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are released; title is a plain string and stays set.
        target.recyCategory = null;
        target.etKeyword = null;
    }
}
