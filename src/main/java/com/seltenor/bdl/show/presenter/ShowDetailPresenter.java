/*
 * Loads one show's detail through ShowDetailBiz and acts as its own OnInternetListener, passing
 * itself as the callback. onDestory clears the view, and every callback checks it for null, so a
 * reply that arrives after that is logged but not shown. On success the body is parsed into
 * Result<ShowDetailBean> and its data goes to setUIData.
 */
package com.seltenor.bdl.show.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.show.bean.ShowDetailBean;
import com.seltenor.bdl.show.biz.IShowDetailBiz;
import com.seltenor.bdl.show.biz.ShowDetailBiz;
import com.seltenor.bdl.show.view.IShowDetailView;

import java.lang.reflect.Type;

public class ShowDetailPresenter implements IShowDetailPresenter,OnInternetListener{

    private static String TAG="ShowDetailPresenter";
    private IShowDetailView iView;
    private IShowDetailBiz iBiz;

    public ShowDetailPresenter(IShowDetailView iView) {
        this.iView = iView;
        iBiz=new ShowDetailBiz();
    }

    @Override
    public void onDestory() {
        // After this, the dialog, error and data callbacks skip the view; the request in flight is
        // not cancelled.
        iView=null;
    }

    @Override
    public void getShowDetail(int id) {
        // Passes this presenter as the listener, so one instance serves every request it starts.
        iBiz.getShowDetail(id,this);
    }

    @Override
    public void onShowDialog() {
        if(iView!=null){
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
        Type type=new TypeToken<Result<ShowDetailBean>>(){}.getType();
        Result<ShowDetailBean> result=new Gson().fromJson(response,type);
        // The response is parsed even after onDestory. Only status 1 with a live view reaches
        // setUIData; an empty body gives a null result, which shows nothing.
        if(result!=null && result.getStatus()==1 && iView!=null){
            iView.setUIData(result.getData());
        }
    }
}
