/*
 * Registration view contract: per-field errors, an invite toggle, code-button text, user-check and
 * register success, and showMessageByHandler for text messages.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IRegisterView extends BaseView {
    void setMobileError();
    void setCodeError();
    void setPasswordError();
    void setConfirmError();
    void setInviteOn();
    void setCodeText(String text);
    void checkUserSuccess();
    void registerSuccess();
    void showMessageByHandler(String msg);
}
