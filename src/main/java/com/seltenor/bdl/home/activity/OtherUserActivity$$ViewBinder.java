/*
 * Binds seven views of OtherUserActivity's layout into its fields: the avatar, nickname, segment
 * control, three recycler lists and the level text. Each view is looked up as required, so a
 * layout without one of these ids fails during binding. castView checks that each view has the
 * type of its field. unbind sets the same seven fields back to null, so the activity holds no view
 * references once it is unbound.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.R;
import com.seltenor.bdl.widget.CircleImageView;
import com.seltenor.bdl.widget.SegmentView;

public class OtherUserActivity$$ViewBinder<T extends OtherUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. The first missing id stops binding with an exception, so the
   * fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = (View) finder.findRequiredView(source, R.id.segmentView, "field 'segmentView'");
    target.segmentView = (SegmentView) finder.castView(view, R.id.segmentView, "field 'segmentView'");
    view = (View) finder.findRequiredView(source, R.id.recy_other_order, "field 'recyOtherOrder'");
    target.recyOtherOrder = (XRecyclerView) finder.castView(view, R.id.recy_other_order, "field 'recyOtherOrder'");
    view = (View) finder.findRequiredView(source, R.id.recy_other_win, "field 'recyOtherWin'");
    target.recyOtherWin = (XRecyclerView) finder.castView(view, R.id.recy_other_win, "field 'recyOtherWin'");
    view = (View) finder.findRequiredView(source, R.id.recy_other_show, "field 'recyOtherShow'");
    target.recyOtherShow = (XRecyclerView) finder.castView(view, R.id.recy_other_show, "field 'recyOtherShow'");
    view = (View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (TextView) finder.castView(view, R.id.tv_level, "field 'tvLevel'");
  }

  /**
   * Clears field for field what bind set. A view added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvNickname = null;
    target.segmentView = null;
    target.recyOtherOrder = null;
    target.recyOtherWin = null;
    target.recyOtherShow = null;
    target.tvLevel = null;
  }
}
