package com.seltenor.bdl.listener;

/**
 * Callbacks for one network request: the dialog is shown and hidden around it, then either the
 * success body or a failure message is delivered.
 */
public interface OnInternetListener {
    void onShowDialog();

    void onHideDialog();

    /**
     * 请求网络成功
     *
     * @param response
     */
    void onInternetSuccess(String response);

    /**
     * 失败
     *
     * @param message
     */
    void onInternetFail(String message);
}
