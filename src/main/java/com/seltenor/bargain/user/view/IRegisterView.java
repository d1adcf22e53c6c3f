/*
 * Extends BaseView with registration callbacks: per-field validation errors, code-button text,
 * user-check and registration success, invite toggle, and handler-posted messages.
 */
package com.seltenor.bargain.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IRegisterView extends BaseView{
    void setMobileError();

    void setPasswordError();

    void setConfirmError();

    void setCodeError();

    void registerSuccess();

    void setCodeText(String message);

    void checkUserSuccess();

    void setInviteOn();

    void showMessageByHandler(String message);

}
