package com.seltenor.bargain.user.presenter;

public interface ISettingPresenter {
    /**
     * The caller supplies both versionId and versionMini as plain strings.
     */
    void checkUpdate(String versionId,String versionMini);
}
