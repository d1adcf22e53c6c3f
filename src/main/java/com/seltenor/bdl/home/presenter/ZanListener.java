/*
 * Listener that OldShowPresenter.zan passes to ShowBiz for one like request. It keeps the
 * presenter and the list position, so a success can tell the view which item was liked. The view
 * is read from the presenter on each callback rather than copied, and every use is null-checked.
 * Failures are logged under the presenter's tag and reported through internetError.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.listener.OnInternetListener;

// Reports the outcome of a "zan" (like) request for the item at the given position.
class ZanListener implements OnInternetListener {
    final OldShowPresenter presenter;
    final int position;

    /**
     * The position is fixed when the listener is created, one listener per like request.
     */
    ZanListener(OldShowPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onShowDialog() {
        if (presenter.iView != null) {
            presenter.iView.showLoadDialog();
        }
    }

    @Override
    public void onHideDialog() {
        if (presenter.iView != null) {
            presenter.iView.hideLoadDialog();
        }
    }

    @Override
    public void onInternetFail(String msg) {
        Log.e("OldShowPresenter", msg);
        if (presenter.iView != null) {
            presenter.iView.internetError();
        }
    }

    @Override
    public void onInternetSuccess(String response) {
        Log.d("OldShowPresenter", response);
        // Parsed as a raw Result since only the status matters; a null parse or a status other
        // than one gives the user no feedback.
        Result result = new Gson().fromJson(response, Result.class);
        if (result != null && result.getStatusOne()) {
            if (presenter.iView != null) {
                presenter.iView.zanSuccess(position);
            }
        }
    }
}
