/*
 * Actions a comment screen triggers: post a comment and load a comment page.
 */
package com.seltenor.bargain.show.presenter;

public interface IShowCommentPresenter {
	void comment(int sdId,String content);

	void getCommentList(int sdId,int pageIndex,int pageSize,int isRefresh);
}
