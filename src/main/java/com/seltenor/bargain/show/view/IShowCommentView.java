/*
 * Callbacks through which comment data reaches the comment screen: a first list, an appended page,
 * a content error, a posted comment and refresh completion.
 */
package com.seltenor.bargain.show.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.show.bean.CommentBean;

import java.util.List;

public interface IShowCommentView extends BaseView {
    /**
     * 加载成功
     */
    void setAdapterData(List<CommentBean> list);

    /**
     * 加载更多的数据
     */
    void setLoadData(List<CommentBean> list);

    /**
     * 返回内容错误
     */
    void setContentError();

    void commentSuccess();

    /**
     * 刷新完成
     */
    void refreshComplete();
}
