/*
 * Wires the views and the send button of ShowCommentActivity. bind looks up each required view in
 * the source, casts it into the activity's field and hooks the send button to onClick. unbind
 * nulls those fields afterwards.
 */
package com.seltenor.bargain.show.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bargain.R;

public class ShowCommentActivity$$ViewBinder<T extends ShowCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails fast with an error naming the field if the layout lacks this id, so a
    // renamed layout id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.recy_comment, "field 'recyComment'");
    target.recyComment = finder.<XRecyclerView>castView(view, R.id.recy_comment, "field 'recyComment'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.<EditText>castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.llay_content, "field 'llayContent'");
    target.llayContent = finder.<LinearLayout>castView(view, R.id.llay_content, "field 'llayContent'");
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // send fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the send view and still
    // holds the target.
    target.recyComment = null;
    target.etContent = null;
    target.llayContent = null;
  }
}
