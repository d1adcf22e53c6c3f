/*
 * Contract for logging in and for releasing the view.
 */
package com.seltenor.bdl.user.presenter;

public interface ILoginPresenter {
    void onDestory();

    void login(String username, String password);
}
