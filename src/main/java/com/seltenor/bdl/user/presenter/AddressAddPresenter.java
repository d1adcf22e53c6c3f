/*
 * Connects an address form view to AddressAddBiz so that an address can be saved. addAddress hands
 * every form value and a listener to the biz. The biz reports an error for each field, shows and
 * hides a loading dialog, and ends with either a network failure or a response string. The
 * response is parsed as a Result. Status 1 calls addAddressSuccess, and the server message is
 * shown in both cases. Once onDestory has dropped the view, the dialog-hide, failure and success
 * callbacks skip it.
 */
package com.seltenor.bdl.user.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.user.biz.AddressAddBiz;
import com.seltenor.bdl.user.biz.IAddressAddBiz;
import com.seltenor.bdl.user.view.IAddressAddView;

public class AddressAddPresenter implements IAddressAddPresenter{

    private IAddressAddView iView;
    /**
     * Created in the constructor, and every request this presenter makes goes through it.
     */
    private IAddressAddBiz iBiz;

    private String TAG = "AddressAddPresenter";

    public AddressAddPresenter(IAddressAddView iView) {
        this.iView = iView;
        iBiz = new AddressAddBiz();
    }

    @Override
    public void onDestory() {
        iView = null;
    }

    @Override
    public void addAddress(int id, String consignee, String phone, String province, String city, String area, String detail_address, boolean isDefault, boolean add) {
        iBiz.address(id, consignee, phone, province, city, area, detail_address, isDefault, add, new IAddressAddBiz.OnAddressAddFinishedListener() {
            @Override
            public void onConsigneeError() {
                iView.consigneeError();
            }

            @Override
            public void onPhoneError() {
                iView.phoneError();
            }

            @Override
            public void onProvinceError() {
                iView.provinceError();
            }

            @Override
            public void onCityError() {
                iView.cityError();
            }

            @Override
            public void onAreaError() {
                iView.areaError();
            }

            @Override
            public void onDetailAddressError() {
                iView.detailAddressError();
            }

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
                // The raw Result type is enough here because only the status and the message are
                // read.
                Result result = new Gson().fromJson(response, Result.class);
                if (result.getStatus() == 1)
                    iView.addAddressSuccess();
                iView.showMessageS(result.getMessage());
            }
        });
    }
}
