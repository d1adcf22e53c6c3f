package com.seltenor.bdl.user.presenter;

/**
 * The update check takes the channel and the current version as strings.
 */
public interface ISettingPresenter {
    void checkUpdate(String channel, String version);
}
