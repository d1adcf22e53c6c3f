/*
 * Connects a comment screen to ShowCommentBiz and turns its listener callbacks into view calls.
 * Posting reads the signed-in user id from MyApplication.user and refuses when it is -1. List
 * loading decodes the JSON body with Gson into a Result of CommentBean items and hands them to one
 * of two view methods, chosen by isRefresh. Network failures are logged and shown through
 * internetError.
 */
package com.seltenor.bargain.show.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.show.bean.CommentBean;
import com.seltenor.bargain.show.biz.IShowCommentBiz;
import com.seltenor.bargain.show.biz.ShowCommentBiz;
import com.seltenor.bargain.show.view.IShowCommentView;

import java.lang.reflect.Type;
import java.util.List;

public class ShowCommentPresenter implements IShowCommentPresenter {


    private IShowCommentView iView;

    private IShowCommentBiz iBiz;

    private static final String TAG="ShowCommentPresenter";

    public ShowCommentPresenter(IShowCommentView iView)
    {
        this.iView=iView;
        // The biz is created here rather than passed in, so each presenter owns its own
        // ShowCommentBiz.
        iBiz=new ShowCommentBiz();
    }

    @Override
    public void comment(int sdId, String content) {
        // An id of -1 stands for no signed-in user; the request is skipped and only a message is
        // shown.
        if (MyApplication.user.getId() == -1)
        {
            iView.showMessageS("用户未登录");
        }
        else
        {
            iBiz.comment(MyApplication.user.getId(), sdId, content, new IShowCommentBiz.CommentListener() {
                @Override
                public void setContentError() {
                    iView.setContentError();
                }

                @Override
                public void onShowDialog() {
                    iView.showLoadDialog();
                }

                @Override
                public void onHideDialog() {
                    iView.hideLoadDialog();
                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG,msg);
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    // A body whose status check fails is ignored without any view call; only a
                    // successful status triggers commentSuccess.
                    Result result=new Gson().fromJson(response,Result.class);
                    if (result != null && result.getStatusOne())
                    {
                        iView.commentSuccess();
                    }
                }
            });
        }

    }

    @Override
    public void getCommentList(int sdId, int pageIndex, int pageSize, final int isRefresh) {
        iBiz.getCommentList(sdId, pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // Only isRefresh 0 shows the loading dialog, but onHideDialog below hides the
                // dialog and ends the refresh for every value.
                if (isRefresh==0) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                iView.hideLoadDialog();
                iView.refreshComplete();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // The body is parsed only when Result.hasData returns true.
                if (Result.hasData(response)) {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds real
                    // CommentBean objects instead of maps.
                    Type type=new TypeToken<Result<List<CommentBean>>>(){}.getType();
                    Result<List<CommentBean>>result=new Gson().fromJson(response, type);
                    if (result.getStatusOne())
                    {
                        // For example, isRefresh 2 sends the page to setLoadData, while 0 or 1
                        // sends it to setAdapterData.
                        if (isRefresh==2){
                            iView.setLoadData(result.getData());
                        }
                        else
                        {
                            iView.setAdapterData(result.getData());
                        }

                    }
                }
            }
        });
    }
}
