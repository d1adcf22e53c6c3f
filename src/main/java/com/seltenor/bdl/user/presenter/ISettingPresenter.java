package com.seltenor.bdl.user.presenter;

/**
 * The update check takes the major and minor parts of the current version as strings.
 */
public interface ISettingPresenter {
    void checkUpdate(String versionId, String versionMini);
}
