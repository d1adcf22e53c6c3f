/*
 * Password-reset view contract: the register view's field errors and code text, without invite or
 * user check, plus reset success.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IResetView extends BaseView {
    void setMobileError();
    void setCodeError();
    void setPasswordError();
    void setConfirmError();
    void setCodeText(String text);
    void resetSuccess();
    void showMessageByHandler(String msg);
}
