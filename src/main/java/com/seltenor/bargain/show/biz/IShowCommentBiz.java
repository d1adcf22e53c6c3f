/*
 * Declares the comment operations a presenter calls, reporting network results and an
 * empty-content rejection through listener callbacks.
 */
package com.seltenor.bargain.show.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IShowCommentBiz {

	interface CommentListener extends OnInternetListener
	{
		void setContentError();
	}

	void comment(int uid,int sdId,String content,CommentListener listener);

	void getCommentList(int sdId,int pageIndex,int pageSize,OnInternetListener listener);
}
