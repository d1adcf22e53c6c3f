/*
 * Bridges a comment view and ShowCommentBiz: it checks login, starts the requests, and turns the
 * listener callbacks into view calls. Callbacks use Gson to parse the JSON into Result, or into
 * Result<List<CommentBean>> for lists, before they touch the view. The view is set once in the
 * constructor and never cleared, so every callback calls it directly. isRefresh decides whether
 * the blocking dialog is shown and how a loaded page is delivered.
 */
package com.seltenor.bdl.show.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.show.bean.CommentBean;
import com.seltenor.bdl.show.biz.IShowCommentBiz;
import com.seltenor.bdl.show.biz.ShowCommentBiz;
import com.seltenor.bdl.show.view.IShowCommentView;

import java.lang.reflect.Type;
import java.util.List;

public class ShowCommentPresenter implements IShowCommentPresenter {

    private static final String TAG = "ShowCommentPresenter";
    private IShowCommentView iView;
    private IShowCommentBiz iBiz;

    public ShowCommentPresenter(IShowCommentView iView) {
        this.iView = iView;
        iBiz=new ShowCommentBiz();
    }


    @Override
    public void comment(int sdId, String content) {
        // -1 is the id of a user who is not logged in; in that case nothing is sent and only a
        // message is shown.
        if(MyApplication.user.getId()==-1){
            iView.showMessageS("用户未登录");
        }else {
            // The uid comes from MyApplication.user, not from the caller, and the content check
            // happens inside the biz, which answers through setContentError.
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
                    Log.e(TAG,""+msg);
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    // Parsed into a raw Result because only the status is read; commentSuccess
                    // fires only when getStatusOne is true, and otherwise nothing is shown.
                    Result result=new Gson().fromJson(response,Result.class);
                    if(result.getStatusOne()){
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
                // Only isRefresh 0 shows the blocking dialog; other values show none.
                if(isRefresh==0){
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // Both hideLoadDialog and refreshComplete run on every finish, whatever isRefresh
                // was.
                iView.hideLoadDialog();
                iView.refreshComplete();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,""+msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // The list is parsed only when Result.hasData returns true. Otherwise the response
                // is dropped silently.
                if(Result.hasData(response)){
                    Type type=new TypeToken<Result<List<CommentBean>>>(){}.getType();
                    Result<List<CommentBean>> result=new Gson().fromJson(response,type);
                    if(result.getStatusOne()){
                        // isRefresh 2 hands the page to setLoadData; any other value, such as 0 or
                        // 1, hands it to setAdapterData.
                        if(isRefresh==2){
                            iView.setLoadData(result.getData());
                        }else {
                            iView.setAdapterData(result.getData());
                        }

                    }
                }


            }
        });
    }

}
