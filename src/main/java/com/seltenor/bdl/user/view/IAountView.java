/*
 * Extends no base view, so it declares its own loading-dialog and message methods beside four
 * field-error callbacks and two success callbacks.
 */
package com.seltenor.bdl.user.view;

public interface IAountView {

    void setAlipayError();
    void setNameError();
    void setMoneyError();
    void setBankError();
    void showLoadDialog();
    void hideLoadDialog();
    void toCashSuccess();
    void toAccountSuccess();
    void showMessageS(String msg);
}
