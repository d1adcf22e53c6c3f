/*
 * Declares posting a show with image paths and text. The listener adds callbacks for an empty file
 * list and for invalid content.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

import java.util.List;

public interface INeedShowBiz {
    interface OnAddShowFinishedListener extends OnInternetListener {
        void onFileError();
        void onContentError();
    }

    void addShow(List<String> listPath, String content, int shopId, OnAddShowFinishedListener listener);
}
