package com.seltenor.bargain.user.presenter;

public interface ISettingPresenter {
    /**
     * The caller supplies both name and code as plain strings.
     */
    void checkUpdate(String name,String code);
}
