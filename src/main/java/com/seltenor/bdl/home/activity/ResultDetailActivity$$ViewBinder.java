/*
 * Looks up the ten views of the result detail screen in the given source and stores each one in
 * the matching field of the target activity, then clears those fields again on unbind. bind and
 * unbind must stay in step: every field set in bind is nulled in unbind, so the activity keeps no
 * view references after unbinding.
 */
package com.seltenor.bdl.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;

public class ResultDetailActivity$$ViewBinder<T extends ResultDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field name in its message, when the id is not found
    // in the source, so every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.recy_record, "field 'recyRecord'");
    // castView converts the found view to the field's declared type: RecyclerView for the two
    // lists, TextView for every text row.
    target.recyRecord = finder.castView(view, R.id.recy_record, "field 'recyRecord'");
    view = finder.findRequiredView(source, R.id.tv_record_sum, "field 'tvRecordSum'");
    target.tvRecordSum = finder.castView(view, R.id.tv_record_sum, "field 'tvRecordSum'");
    view = finder.findRequiredView(source, R.id.recy_rand, "field 'recyRand'");
    target.recyRand = finder.castView(view, R.id.recy_rand, "field 'recyRand'");
    view = finder.findRequiredView(source, R.id.tv_rand_sum, "field 'tvRandSum'");
    target.tvRandSum = finder.castView(view, R.id.tv_rand_sum, "field 'tvRandSum'");
    view = finder.findRequiredView(source, R.id.tv_sum1, "field 'tvSum1'");
    target.tvSum1 = finder.castView(view, R.id.tv_sum1, "field 'tvSum1'");
    view = finder.findRequiredView(source, R.id.tv_sum2, "field 'tvSum2'");
    target.tvSum2 = finder.castView(view, R.id.tv_sum2, "field 'tvSum2'");
    view = finder.findRequiredView(source, R.id.tv_sum3, "field 'tvSum3'");
    target.tvSum3 = finder.castView(view, R.id.tv_sum3, "field 'tvSum3'");
    view = finder.findRequiredView(source, R.id.tv_rem4, "field 'tvRem4'");
    target.tvRem4 = finder.castView(view, R.id.tv_rem4, "field 'tvRem4'");
    view = finder.findRequiredView(source, R.id.tv_result5, "field 'tvResult5'");
    target.tvResult5 = finder.castView(view, R.id.tv_result5, "field 'tvResult5'");
    view = finder.findRequiredView(source, R.id.tv_win_code, "field 'tvWinCode'");
    target.tvWinCode = finder.castView(view, R.id.tv_win_code, "field 'tvWinCode'");
  }

  @Override public void unbind(T target) {
    // Dropping each reference lets the views be collected once the activity has been unbound.
    target.recyRecord = null;
    target.tvRecordSum = null;
    target.recyRand = null;
    target.tvRandSum = null;
    target.tvSum1 = null;
    target.tvSum2 = null;
    target.tvSum3 = null;
    target.tvRem4 = null;
    target.tvResult5 = null;
    target.tvWinCode = null;
  }
}
