/*
 * Shows the comments on one show post and lets a logged-in user add one. onCreate reads the post
 * id, builds the list and requests page 1. Pull-to-refresh and load-more ask the presenter for a
 * page, passing a mode flag. The presenter calls back with a full list, a page to append, an
 * empty-content error or success.
 */
package com.seltenor.bargain.show.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.show.adapter.CommentAdapter;
import com.seltenor.bdl.show.bean.CommentBean;
import com.seltenor.bargain.show.presenter.IShowCommentPresenter;
import com.seltenor.bargain.show.presenter.ShowCommentPresenter;
import com.seltenor.bargain.show.view.IShowCommentView;
import com.seltenor.bdl.widget.DividerItemDecoration;

import java.util.List;

public class ShowCommentActivity extends BaseActivity implements IShowCommentView {
    @Bind(R.id.recy_comment)
    XRecyclerView recyComment;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.llay_content)
    LinearLayout llayContent;

    private IShowCommentPresenter presenter;
    private CommentAdapter adapter;
    /**
     * pageIndex is 1-based and shared by refresh, load-more and commentSuccess; pageSize stays 10.
     */
    private int sdId, pageIndex = 1, pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_show_comment;
    }

    @Override
    public void onCreate() {
        // The "key" extra must be a decimal integer string, or parseInt throws and the screen
        // fails to open.
        sdId = Integer.parseInt(getIntent().getStringExtra("key"));
        // With user id -1 the input bar is hidden, so the send button can't be reached.
        if (MyApplication.user.getId() == -1)
            llayContent.setVisibility(View.GONE);
        adapter = new CommentAdapter(this);
        recyComment.setAdapter(adapter);
        recyComment.setLayoutManager(new LinearLayoutManager(this));
        recyComment.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recyComment.setLoadingMoreProgressStyle(25);
        recyComment.setRefreshProgressStyle(25);
        recyComment.setArrowImageView(R.mipmap.refresh);
        recyComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with mode 1, while the first load uses mode 0.
                pageIndex = 1;
                presenter.getCommentList(sdId, pageIndex, pageSize, 1);
            }
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the second load-more asks for page
                // 3.
                pageIndex++;
                presenter.getCommentList(sdId, pageIndex, pageSize, 2);
            }
        });
        // The loading listener reads presenter lazily, so creating it after the listener is set
        // works, as callbacks only come from later gestures.
        presenter = new ShowCommentPresenter(this);
        presenter.getCommentList(sdId, pageIndex, pageSize, 0);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("晒单评论");
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        // The text is trimmed first, so input made only of spaces reaches the presenter as an
        // empty string.
        presenter.comment(sdId,etContent.getText().toString().trim());
    }

    @Override
    public void setContentError() {
        etContent.setError("评论内容不能为空");
    }

    @Override
    public void refreshComplete() {
        // Both calls are made because the callback doesn't say whether a refresh or a load-more is
        // pending.
        recyComment.refreshComplete();
        recyComment.loadMoreComplete();
    }

    @Override
    public void commentSuccess() {
        etContent.setText("");
        showMessageS("评论成功！");
        // Reloads from page 1 in refresh mode, as onRefresh does, so the new comment shows up in
        // the list.
        pageIndex = 1;
        presenter.getCommentList(sdId, pageIndex, pageSize, 1);
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setAdapterData(List<CommentBean> data) {
        adapter.setData(data);
    }

    @Override
    public void setLoadData(List<CommentBean> data) {
        adapter.loadData(data);
    }

}
