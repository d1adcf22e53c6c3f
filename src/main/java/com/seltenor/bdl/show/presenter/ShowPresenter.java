/*
 * Drives the show list screen: it pages shows through ShowBiz and sends likes, turning the
 * callbacks into IShowView calls. isRefresh picks the presentation: 0 shows and hides the blocking
 * dialog, any other value ends with refreshComplete instead, and 2 delivers data through
 * loadSuccess rather than setShowData. Like requests carry a list position, which is passed back
 * to zanSuccess.
 */
package com.seltenor.bdl.show.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.base.ResultList;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.show.biz.IShowBiz;
import com.seltenor.bdl.show.biz.ShowBiz;
import com.seltenor.bdl.show.view.IShowView;

public class ShowPresenter implements IShowPresenter {

    private static String TAG="ShowPresenter";
    private IShowView iView;
    private IShowBiz iBiz;
    public ShowPresenter(IShowView iView) {
        this.iView = iView;
        iBiz=new ShowBiz();
    }



    @Override
    public void getShowList(int pageIndex, int pageSize, final int isRefresh) {

        iBiz.getShowList(pageIndex,pageSize, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                // The dialog appears only for isRefresh 0, so isRefresh 1 or 2 shows nothing here.
                if(isRefresh==0 && iView!=null){
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // The end mirrors the start: 0 hides the dialog it opened, and any other value
                // calls refreshComplete.
                if(isRefresh==0){
                    if(iView!=null){
                        iView.hideLoadDialog();
                    }
                }else{
                    if(iView!=null){
                        iView.refreshComplete();
                    }
                }
            }


            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG,""+msg);
                if(iView!=null){
                    iView.internetError();
                }
            }

            @Override
            public void onInternetSuccess(String response) {
                // Parsing happens only when Result.hasData returns true. A null from
                // ResultList.fromJson is also skipped.
                if(Result.hasData(response)){
                    ResultList<ShowBean> result= ResultList.fromJson(response,ShowBean.class);

                    if(result!=null && result.getStatusOne()){
                        // isRefresh 2 goes to loadSuccess; 0, 1 or any other value goes to
                        // setShowData.
                        if(isRefresh!=2){
                            iView.setShowData(result.getData());
                        }else{
                            iView.loadSuccess(result.getData());
                        }
                    }
                }

            }
        });
    }


    @Override
    public void zan(int id, int uid, final int position) {
        // Login is judged from the uid argument, with -1 meaning not logged in, not from
        // MyApplication.user; no request is sent in that case.
        if(uid==-1){
            iView.showMessageS("未登录");
        }else{
            iBiz.zan(id, uid, new OnInternetListener() {
                @Override
                public void onShowDialog() {
                    if(iView!=null) {
                        iView.showLoadDialog();
                    }
                }

                @Override
                public void onHideDialog() {
                    if(iView!=null){
                        iView.hideLoadDialog();
                    }
                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG,""+msg);
                    if(iView!=null){
                        iView.internetError();
                    }
                }

                @Override
                public void onInternetSuccess(String response) {
                    Log.d(TAG,response);
                    // Parsed as a plain Result because only the status is read; zanSuccess gets
                    // the position captured when zan was called.
                    Result result=new Gson().fromJson(response,Result.class);
                   if(result!=null && result.getStatusOne()){
                       if(iView!=null){
                           iView.zanSuccess(position);
                       }
                    }
                }
            });
        }
    }
}
