/*
 * Login view contract: a password error, a username error and a success callback.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface ILoginView extends BaseView {
    void setPasswordError();

    void setUsernameError();


    void loginSuccess();
}
