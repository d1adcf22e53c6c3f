package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface ISettingBiz {
    /**
     * platform and version are plain strings passed to the update check.
     */
    void checkUpdate(String platform, String version, OnInternetListener listener);
}
