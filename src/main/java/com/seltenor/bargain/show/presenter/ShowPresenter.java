/*
 * Loads pages of show posts and sends likes for one post through ShowBiz, forwarding the results
 * to an IShowView. isRefresh picks both the progress UI and the target. A value of 0 shows and
 * hides the loading dialog, while other values only end the refresh. A value of 2 delivers data
 * through loadSuccess, and other values go to setShowData. Liking is refused locally when the user
 * id is -1, and a successful like reports the list position the caller gave. Most view calls are
 * guarded by a null check on iView.
 */
package com.seltenor.bargain.show.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.base.ResultList;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.show.biz.IShowBiz;
import com.seltenor.bdl.show.biz.ShowBiz;
import com.seltenor.bdl.show.view.IShowView;
import com.seltenor.bdl.show.presenter.IShowPresenter;

public class ShowPresenter implements IShowPresenter {
    private IShowBiz iBiz;

    private IShowView iView;


    private static String TAG="ShowPresenter";

    public ShowPresenter(IShowView iView) {
        this.iView=iView;
        iBiz=new ShowBiz();
    }

    @Override
    public void getShowList(int pageIndex,int pageSize,final int isRefresh) {
        iBiz.getShowList(pageIndex, pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (isRefresh == 0&&iView!=null){
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // For example, a refresh with isRefresh 1 never shows the dialog and here only
                // calls refreshComplete, while 0 hides the dialog and leaves refreshComplete
                // uncalled.
                if (isRefresh == 0) {
                    if (iView!=null)
                    iView.hideLoadDialog();
                } else {
                    if (iView!=null)
                    iView.refreshComplete();
                }

            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,msg);
                if (iView!=null)
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // The body is parsed only when Result.hasData returns true.
                if (Result.hasData(response)) {
                   ResultList<ShowBean> result=ResultList.fromJson(response,ShowBean.class);
                   if (result!=null&&result.getStatusOne())
                   {
                        // Any isRefresh other than 2, including 0 and 1, replaces the shown data
                        // through setShowData.
                        if (isRefresh!=2)
                        {
                            iView.setShowData(result.getData());
                        }
                        else
                        {
                            iView.loadSuccess(result.getData());
                        }
                   }
                }
            }
        });
    }

    @Override
    public void zan(int id,int uid,final int position) {
        // The caller supplies the user id, and -1 is treated as not signed in, so no request is
        // made.
        if (uid==-1)
        {
            iView.showMessageS("未登录");
        }
        else
        {
            iBiz.zan(id, uid, new OnInternetListener() {
                @Override
                public void onShowDialog() {
                    if (iView!=null)
                    iView.showLoadDialog();
                }

                @Override
                public void onHideDialog() {
                    if (iView!=null)
                    iView.hideLoadDialog();
                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG,msg);
                   if (iView!=null) iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    Result result=new Gson().fromJson(response,Result.class);
                    if (result!=null)
                    {
                        if(result.getStatusOne()){
                           // position is never sent to the server; it is captured from the zan
                           // call and returned unchanged to zanSuccess.
                           if (iView !=null) iView.zanSuccess(position);

                        }
                    }
                }
            });
        }

    }
}
