/*
 * Loads the user's address list into a view and deletes entries by their position. getAddress
 * fetches through AddressBiz. On status 1 it hands the entries to the view and also copies them
 * into list. deleteAddress gives the biz that same list with a position. On status 1 it removes
 * the entry locally and tells the view which position went. Because deletion works by index,
 * getAddress must have filled list before any delete, and list must stay in step with the rows on
 * screen. After onDestory, the dialog-hide, failure and success callbacks skip the view.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.base.ResultList;
import com.seltenor.bdl.listener.OnInternetListener;
import com.seltenor.bdl.user.bean.AddressBean;
import com.seltenor.bdl.user.biz.AddressBiz;
import com.seltenor.bdl.user.biz.IAddressBiz;
import com.seltenor.bdl.user.view.IAddressView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressPresenter implements IAddressPresenter{

    private IAddressView iView;
    private IAddressBiz iBiz;
    /**
     * Mirrors the addresses on screen with the same indexes. Only a successful getAddress fills
     * it, and only a successful delete shrinks it.
     */
    private List<AddressBean> list;

    private String TAG = "AddressPresenter";

    public AddressPresenter(IAddressView iView) {
        this.iView = iView;
        iBiz = new AddressBiz();
        list = new ArrayList<>();
    }

    @Override
    public void onDestory() {
        iView = null;
    }

    @Override
    public void getAddress() {
        iBiz.getAddress(new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                if (iView != null)
                    iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                if (iView != null)
                    iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                if (iView == null) return;
                // Only a response for which Result.hasData returns true is parsed. Any other
                // response shows the empty view instead.
                if (Result.hasData(response)){
                    // The TypeToken keeps the generic element type, so Gson builds AddressBean
                    // entries rather than untyped maps.
                    Type type = new TypeToken<ResultList<AddressBean>>(){}.getType();
                    ResultList<AddressBean> result = new Gson().fromJson(response, type);
                    if (result.getStatus() == 1){
                        iView.showEmptyView(false);
                        iView.setItems(result.getData());
                        // Replaces the entries held, so positions match the rows on screen.
                        list.clear();
                        list.addAll(result.getData());
                    }else{
                        iView.showMessageS(result.getMessage());
                    }
                }else{
                    iView.showEmptyView(true);
                }
            }
        });
    }

    @Override
    public void deleteAddress(final int position) {
        iBiz.deleteAddress(list, position, new OnInternetListener() {
            @Override
            public void onShowDialog() {
                iView.showLoadDialog();
            }

            @Override
            public void onHideDialog() {
                if (iView != null)
                    iView.hideLoadDialog();
            }

            @Override
            public void onInternetFail(String msg) {
                Log.e(TAG, "" + msg);
                if (iView != null)
                    iView.internetError();
            }

            @Override
            public void onInternetSuccess(String response) {
                Log.d(TAG, response);
                if (iView == null) return;
                Result result = new Gson().fromJson(response, Result.class);
                if (result.getStatus() == 1) {
                    // Removing at position shifts later entries down. Deleting 2 from five entries
                    // leaves four, and the former entry 3 is now at 2, which matches the view
                    // after deleteSuccess(2).
                    list.remove(position);
                    iView.deleteSuccess(position);
                }
                iView.showMessageS(result.getMessage());
            }
        });
    }
}
