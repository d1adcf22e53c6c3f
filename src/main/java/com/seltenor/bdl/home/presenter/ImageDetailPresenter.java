/*
 * Loads the detail of one goods item for the image detail screen. The goods id goes to
 * ImageDetailBiz along with an anonymous listener that turns each network callback into a view
 * call. The loading dialog is shown and hidden around the request. A failure is logged and
 * reported as a network error, and a reply is parsed into a Result holding an ImageDetailBean.
 */
package com.seltenor.bdl.home.presenter;

import android.util.Log;

import com.seltenor.bdl.base.Result;
import com.seltenor.bdl.home.bean.ImageDetailBean;
import com.seltenor.bdl.home.biz.IImageDetailBiz;
import com.seltenor.bdl.home.biz.ImageDetailBiz;
import com.seltenor.bdl.home.view.IImageDetailView;
import com.seltenor.bdl.listener.OnInternetListener;

public class ImageDetailPresenter implements IImageDetailPresenter {
    private static final String TAG = "ImageDetailPresenter";

    private IImageDetailView iView;

    private IImageDetailBiz iBiz;

    /**
     * The view is kept for the presenter's lifetime, and each presenter builds its own
     * ImageDetailBiz here.
     */
    public ImageDetailPresenter(IImageDetailView iView) {
        this.iView = iView;

        iBiz = new ImageDetailBiz();
    }

    @Override
    public void getImageDetail(int goodsId) {
        iBiz.getImageDetail(goodsId, new OnInternetListener() {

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
                Result<ImageDetailBean> result = Result.fromJson(response, ImageDetailBean.class);
                // Status one hands the bean to the view; any other status shows the server's
                // message instead, so the user always gets some feedback.
                if (result.getStatusOne()) {
                    iView.setImageDetail(result.getData());
                } else {
                    iView.showMessageS(result.getMessage());
                }
            }
        });
    }
}
