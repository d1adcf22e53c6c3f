/*
 * Declares profile updates: uploading an avatar from a file path, with an extra callback for a
 * missing path, and changing sex.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IInformationBiz {
    interface onUpdateFinishedListener extends OnInternetListener {
        void onPathError();
    }

    void updateAvatar(String path, onUpdateFinishedListener listener);
    void updateSexInfo(int sex, OnInternetListener listener);
}
