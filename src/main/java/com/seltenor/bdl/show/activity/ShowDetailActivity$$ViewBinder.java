/*
 * Binds ShowDetailActivity's eight view fields, avatar, name, time, title, count, reveal time,
 * text and photo list, to views found by id, and nulls them on unbind.
 */
package com.seltenor.bdl.show.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.seltenor.bdl.R;

public class ShowDetailActivity$$ViewBinder<T extends com.seltenor.bdl.show.activity.ShowDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id raises an exception naming the field in the quoted
    // description, so layout ids must match these names.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView converts the found view to the field's declared type, failing with the same
    // description if the layout view has another type.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_opentime, "field 'tvOpentime'");
    target.tvOpentime = finder.castView(view, R.id.tv_opentime, "field 'tvOpentime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recy_showdetail, "field 'recyShowdetail'");
    target.recyShowdetail = finder.castView(view, R.id.recy_showdetail, "field 'recyShowdetail'");
  }

  /**
   * All eight fields are cleared so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvOpentime = null;
    target.tvContent = null;
    target.recyShowdetail = null;
  }
}
