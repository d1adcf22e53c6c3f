/*
 * Confirms a finished purchase and shows its outcome, either by asking the server through
 * PaySuccessBiz or by parsing a response already in hand. checkBuy queries by trade number and
 * switches the view between success and failure layouts through setPayView. balanceBuy does the
 * same from a JSON string without any network call, mapping each CartBean to a PaySuccessBean.
 * getBalance loads the user's balance. The network methods share one listener pattern: a load
 * dialog, internetError on failure, and data passed on only for a status-one result.
 */
package com.seltenor.bdl.shop.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.shop.bean.PaySuccessBean;
import com.seltenor.bdl.shop.biz.IPaySuccessBiz;
import com.seltenor.bdl.shop.biz.PaySuccessBiz;
import com.seltenor.bdl.shop.view.IPaySuccessView;
import com.seltenor.bdl.user.bean.BalanceBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaySuccessPresenter implements IPaySuccessPresenter {
    private static final String TAG = "PaySuccessPresenter";
    private IPaySuccessView iView;
    private IPaySuccessBiz iBiz;

    public PaySuccessPresenter(IPaySuccessView iView) {
        this.iView = iView;
        iBiz = new PaySuccessBiz();
    }

    @Override
    public void checkBuy(String outTradeNo) {
        // An empty or null trade number is rejected the same way as a logged-out user, with a
        // fetch-failure message and no request.
        if (MyApplication.user.getId() == -1 || TextUtils.isEmpty(outTradeNo)) {
            iView.showMessageL("获取失败");
            return;
        }
        iBiz.checkBuy(MyApplication.user.getId(), outTradeNo, new OnInternetListener() {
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
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                // Parsing runs only when Result.hasData returns true. Otherwise a log line is
                // written and the view is left as it was.
                if (Result.hasData(response)) {
                    Type type = new TypeToken<Result<List<PaySuccessBean>>>() {
                    }.getType();
                    Result<List<PaySuccessBean>> result = new Gson().fromJson(response, type);
                    // A status-one reply switches to the success layout before its list is handed
                    // over; any other status shows the failure layout with no data.
                    if (result.getStatusOne()) {
                        iView.setPayView(true);
                        iView.setPaySuccessData(result.getData());
                    } else
                        iView.setPayView(false);
                } else
                    Log.e(TAG, "checkBuy为空");
            }
        });
    }

    @Override
    public void balanceBuy(String response) {
        // Parsing happens locally. The string must be a Result wrapping a list of CartBean, and
        // getData must not be null in either branch, because both loops iterate it directly.
        Type type = new TypeToken<Result<List<CartBean>>>() {
        }.getType();
        Result<List<CartBean>> result = new Gson().fromJson(response, type);
        if (result.getStatusOne()) {
            List<PaySuccessBean> list = new ArrayList<>();
            for (CartBean bean : result.getData()) {
                // Each cart entry keeps only its title, qishu and buy_num, in the same order; for
                // example, two cart entries give a two-item list.
                list.add(new PaySuccessBean(bean.getTitle(), bean.getQishu(), bean.getBuy_num()));
            }
            iView.setPayView(true);
            iView.setPaySuccessData(list);
        } else {
            // On a non-one status the same conversion feeds setPayErrorData, so the failure layout
            // still lists the returned goods.
            List<PaySuccessBean> list = new ArrayList<>();
            for (CartBean bean : result.getData()) {
                list.add(new PaySuccessBean(bean.getTitle(), bean.getQishu(), bean.getBuy_num()));
            }
            iView.setPayView(false);
            iView.setPayErrorData(list);
        }

    }

    @Override
    public void getBalance() {
        // Returns without any message when no user is logged in.
        if (MyApplication.user.getId() == -1)
            return;
        iBiz.getBalance(MyApplication.user.getId(), new OnInternetListener() {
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
                Log.e(TAG, msg);
                iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                Result<BalanceBean> result = Result.fromJson(response, BalanceBean.class);
                // Only a status-one reply reaches setBalance; otherwise the view is not updated.
                if (result.getStatusOne())
                    iView.setBalance(result.getData());
            }
        });
    }
}
