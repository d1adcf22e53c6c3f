/*
 * Declares the update check, which reports its server response through OnInternetListener.
 */
package com.seltenor.bargain.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface ISettingBiz {
    void checkUpdate (String versionId, String versionMini, final OnInternetListener listener);
}
