/*
 * Paged comment list for one shared order, with an input box for posting a new comment. The
 * activity asks the presenter for pages and the presenter reports back through the
 * IShowCommentView callbacks. Every request carries a mode: 0 for the first load, 1 for a pull
 * refresh, 2 for loading more. pageIndex is shared state: refresh and posting reset it to 1, while
 * load-more advances it before asking. The presenter splits the results between setAdapterData and
 * setLoadData and ends spinners with refreshComplete.
 */
package com.seltenor.bdl.show.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.show.adapter.CommentAdapter;
import com.seltenor.bdl.show.bean.CommentBean;
import com.seltenor.bdl.show.presenter.IShowCommentPresenter;
import com.seltenor.bdl.show.presenter.ShowCommentPresenter;
import com.seltenor.bdl.show.view.IShowCommentView;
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
     * Id of the shared order whose comments are shown, read once in onCreate.
     */
    private int sdId;
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_show_comment;
    }

    @Override
    public void onCreate() {
        // The id arrives as a string under "key", so a missing or non-numeric extra makes parseInt
        // throw and the screen never loads.
        sdId = Integer.parseInt(getIntent().getStringExtra("key"));
        // A user id of -1 hides the input row, so the send button cannot be reached.
        if(MyApplication.user.getId()==-1){
            llayContent.setVisibility(View.GONE);
        }
        adapter = new CommentAdapter(this);
        recyComment.setAdapter(adapter);
        recyComment.setLayoutManager(new LinearLayoutManager(this));
        recyComment.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //设置样式
        recyComment.setLoadingMoreProgressStyle(25);
        recyComment.setRefreshProgressStyle(25);
        recyComment.setArrowImageView(R.mipmap.refresh);
        recyComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            //刷新
            @Override
            public void onRefresh() {
                // Back to the first page; the page size stays 10.
                pageIndex = 1;
                presenter.getCommentList(sdId, pageIndex, pageSize, 1);
            }
            //加载更多
            @Override
            public void onLoadMore() {
                // The counter advances before the request, so page 2 is asked for after the first
                // load-more.
                pageIndex += 1;
                presenter.getCommentList(sdId, pageIndex, pageSize, 2);
            }
        });
        // The listeners above read this field only when they fire, so creating the presenter after
        // registering them still works.
        presenter = new ShowCommentPresenter(this);
        //状态使用0
        presenter.getCommentList(sdId, pageIndex, pageSize, 0);

    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("晒单评论");
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
            // Trimming means a comment of only spaces reaches the presenter as an empty string.
            presenter.comment(sdId, etContent.getText().toString().trim());
    }


    @Override
    public void setContentError() {
        // Shown inline on the input box; the message says the comment must not be empty.
        etContent.setError("评论内容不能为空");
    }

    @Override
    public void refreshComplete() {
        // Both calls are made so that whichever spinner, refresh or load-more, is running gets
        // stopped.
        recyComment.refreshComplete();
        recyComment.loadMoreComplete();
    }

    @Override
    public void commentSuccess() {
        etContent.setText("");
        showMessageS("评论成功！");
        // Reloads from page 1 in mode 1, as onRefresh does, so the new comment shows on top.
        pageIndex = 1;
        presenter.getCommentList(sdId, pageIndex, pageSize, 1);
        // The keyboard is hidden after reloading, using the token of the currently focused window.
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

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
