package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface ISettingBiz {
    /**
     * versionId and versionMini are plain strings passed to the update check.
     */
    void checkUpdate(String versionId, String versionMini, OnInternetListener listener);
}
