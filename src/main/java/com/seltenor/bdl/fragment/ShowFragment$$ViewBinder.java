/*
 * Fills ShowFragment's view and string fields from a layout source. bind looks up the recycler
 * view by id and reads the page title from resources. unbind clears only the view reference and
 * leaves the title string in place.
 */
package com.seltenor.bdl.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;

public class ShowFragment$$ViewBinder<T extends ShowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_show, "field 'recyShow'");
    target.recyShow = finder.castView(view, R.id.recy_show, "field 'recyShow'");
    Resources res = finder.getContext(source).getResources();
    target.title = res.getString(R.string.main_show);
  }

  @Override public void unbind(T target) {
    target.recyShow = null;
  }
}
