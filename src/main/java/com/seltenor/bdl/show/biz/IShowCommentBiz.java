/*
 * Contract for posting a comment on a show and paging its comments; CommentListener adds
 * setContentError, a callback for rejected content, to the network callbacks.
 */
package com.seltenor.bdl.show.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IShowCommentBiz {

    /**
     * 评论监听器
     */
    interface CommentListener extends OnInternetListener{
        //设置评论内容错误
        void setContentError();
    }

    /**
     * 评论
     */
    void comment(int uid, int sdId, String content, CommentListener listener);

    /**
     * 评论列表
     */
    void getCommentList(int sdId,int pageIndex,int pageSize,OnInternetListener listener);
}
