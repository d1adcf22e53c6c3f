/*
 * Contract for a show item's comment screen: the presenter side pushes comment lists, refresh and
 * load completion, and comment-post outcomes through it.
 */
package com.seltenor.bdl.show.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.show.bean.CommentBean;

import java.util.List;

public interface IShowCommentView extends BaseView{

    //刷新完毕
    void refreshComplete();

    //设置适配器显示数据
    void setAdapterData(List<CommentBean> data);

    //发布评论成功
    void commentSuccess();

    //设置评论框错误
    void setContentError();

    //设置加载的数据
    void setLoadData(List<CommentBean> data);
}
