package com.seltenor.bdl.show.presenter;

/**
 * For isRefresh, 0 shows a loading dialog and 2 sends the page to setLoadData. Other values use
 * setAdapterData.
 */
public interface IShowCommentPresenter {
    /**
     * 评论
     * @param sdId  秀的索引
     * @param content 评论的内容
     */
    void comment(int sdId, String content);

    /**
     * 请求帖子评论列表
     */
    void getCommentList(int sdId, int pageIndex, int pageSize, int isRefresh);

}
