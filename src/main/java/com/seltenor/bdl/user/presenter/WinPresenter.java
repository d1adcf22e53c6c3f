/*
 * Loads the user's win list one page at a time. isRefresh chooses the mode: 0 is a normal load
 * with the loading dialog, and any other value ends with refreshComplete instead. Mode 2 passes
 * rows to loadData rather than setWinData and never shows the empty view. Without a logged-in user
 * (id -1) a message is shown and no request is sent.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.WinBean;
import com.seltenor.bdl.user.biz.IWinBiz;
import com.seltenor.bdl.user.biz.WinBiz;
import com.seltenor.bdl.user.view.IWinView;

import java.lang.reflect.Type;
import java.util.List;

public class WinPresenter implements IWinPresenter{
    private static final String TAG = "WinPresenter";
    private IWinView iView;
    private IWinBiz iBiz;
    public WinPresenter(IWinView iView) {
        this.iView = iView;
        iBiz = new WinBiz();
    }

    @Override
    public void getWinList(final int pageIndex, final int pageSize, final int isRefresh) {
        if (MyApplication.user.getId() == -1) {
            iView.showMessageS("未登录");
        } else {
            iBiz.getWinData(pageIndex, pageSize, MyApplication.user.getId(), new OnInternetListener() {
                @Override
                public void onShowDialog() {
                    // Only mode 0 shows the blocking dialog. In refresh modes the view's own
                    // refresh indicator is closed later through refreshComplete.
                    if (isRefresh == 0) {
                        iView.showLoadDialog();
                    }
                }

                @Override
                public void onHideDialog() {
                    if (isRefresh == 0) {
                        iView.hideLoadDialog();
                    } else {
                        iView.refreshComplete();
                    }
                }

                @Override
                public void onInternetFail(String msg) {
                    Log.e(TAG, "" + msg);
                    iView.internetError();
                }

                @Override
                public void onInternetSuccess(String response) {
                    // Result.hasData decides emptiness before any typed parsing. With no data,
                    // every mode except 2 shows the empty view, while mode 2 leaves the current
                    // list as it is.
                    if (Result.hasData(response)) {
                        // The TypeToken keeps the nested List<WinBean> type, so Gson builds
                        // WinBean elements rather than maps.
                        Type type = new TypeToken<Result<List<WinBean>>>() {

                        }.getType();
                        Result<List<WinBean>> result = new Gson().fromJson(response, type);
                        if (result.getStatusOne()) {
                            // Mode 2 hands the page to loadData, and every other mode replaces the
                            // data through setWinData. Responses whose status is not one are
                            // dropped silently.
                            if (isRefresh == 2) {
                                iView.loadData(result.getData());
                            } else {
                                iView.setWinData(result.getData());
                            }
                        }
                    } else if (isRefresh != 2) {
                        iView.showEmptyView();
                    }
                }
            });
        }
    }
}
