/*
 * Shows pages of user posts for one goods id and handles likes on them. Listing goes through
 * OldShowBiz with the same isRefresh scheme as the other list presenters. Liking goes through the
 * shows tab's ShowBiz with a ZanListener that reports back by list position. Every view call, here
 * and in ZanListener, is guarded by a null check on iView. The shared field is package-visible so
 * the listener can read it.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.base.ResultList;
import com.seltenor.bdl.home.biz.IOldShowBiz;
import com.seltenor.bdl.home.biz.OldShowBiz;
import com.seltenor.bdl.home.view.IOldShowView;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.show.biz.IShowBiz;
import com.seltenor.bdl.show.biz.ShowBiz;

public class OldShowPresenter implements IOldShowPresenter {
    private static final String TAG = "OldShowPresenter";

    /**
     * Package-private so ZanListener can reach the view through the presenter; each use checks it
     * for null first.
     */
    IOldShowView iView;
    private IOldShowBiz iBiz;
    private IShowBiz iShowBiz;

    public OldShowPresenter(IOldShowView iView) {
        this.iView = iView;
        iBiz = new OldShowBiz();
        // The second biz exists only for zan, which reuses the like request from the shows tab.
        iShowBiz = new ShowBiz();
    }

    @Override
    public void getOldShowData(int goodsId, int pageIndex, int pageSize, final int isRefresh) {
        // The biz takes the goods id last, after the paging values.
        iBiz.getOldShowData(pageIndex, pageSize, goodsId, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                if (isRefresh == 0 && iView != null) {
                    iView.showLoadDialog();
                }
            }

            @Override
            public void onHideDialog() {
                // Value 0 closes the dialog; any other value calls refreshComplete. Both branches
                // are skipped when the view is gone.
                if (isRefresh == 0) {
                    if (iView != null) {
                        iView.hideLoadDialog();
                    }
                } else {
                    if (iView != null) {
                        iView.refreshComplete();
                    }
                }
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, msg);
                if (iView != null) {
                    iView.internetError();
                }
            }

            @Override
            public void onInternetSuccess(String response) {
                if (Result.hasData(response)) {
                    // ResultList.fromJson parses the list of ShowBean directly, without a
                    // TypeToken. A null parse or a status other than one changes nothing.
                    ResultList<ShowBean> result = ResultList.fromJson(response, ShowBean.class);
                    if (result != null && result.getStatusOne()) {
                        // Example: isRefresh 2 appends through loadSuccess, while 0 or 1 replace
                        // the list through setShowData.
                        if (isRefresh != 2) {
                            if (iView != null) {
                                iView.setShowData(result.getData());
                            }
                        } else {
                            if (iView != null) {
                                iView.loadSuccess(result.getData());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Likes a show through the shows tab's biz; ZanListener hands the position back to
     * zanSuccess.
     */
    @Override
    public void zan(int id, int uid, int position) {
        // A uid of -1 shows a message and sends no request; any other uid goes to the server.
        if (uid == -1) {
            if (iView != null) {
                iView.showMessageS("未登录");
            }
        } else {
            iShowBiz.zan(id, uid, new ZanListener(this, position));
        }
    }
}
