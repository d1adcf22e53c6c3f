/*
 * Fills the six view fields of OtherUserActivity from the views with matching ids, and clears them
 * again. bind repeats two steps per field: findRequiredView looks up the id in source, and
 * castView gives the view the field's type. The quoted text names the field in the error
 * ButterKnife raises when the view is missing. unbind sets every field back to null.
 */
package com.seltenor.bargain.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bargain.R;
import com.seltenor.bdl.widget.CircleImageView;
import com.seltenor.bdl.widget.SegmentView;

public class OtherUserActivity$$ViewBinder<T extends OtherUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for each lookup, and each result is assigned to its field
    // before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.segmentView, "field 'segmentView'");
    target.segmentView = finder.castView(view, R.id.segmentView, "field 'segmentView'");
    view = finder.findRequiredView(source, R.id.recy_other_order, "field 'recyOtherOrder'");
    target.recyOtherOrder = finder.castView(view, R.id.recy_other_order, "field 'recyOtherOrder'");
    view = finder.findRequiredView(source, R.id.recy_other_win, "field 'recyOtherWin'");
    target.recyOtherWin = finder.castView(view, R.id.recy_other_win, "field 'recyOtherWin'");
    view = finder.findRequiredView(source, R.id.recy_other_show, "field 'recyOtherShow'");
    target.recyOtherShow = finder.castView(view, R.id.recy_other_show, "field 'recyOtherShow'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the activity no longer holds these views, and any later use of the fields
    // sees null.
    target.ivHead = null;
    target.tvNickname = null;
    target.segmentView = null;
    target.recyOtherOrder = null;
    target.recyOtherWin = null;
    target.recyOtherShow = null;
  }
}
