/*
 * Callbacks that report withdrawal and account results, per-field input errors, messages and
 * loading-dialog state to a screen.
 */
package com.seltenor.bargain.user.view;

public interface IAountView {
    void toCashSuccess();

    void toAccountSuccess();

    void setNameError();

    void setBankError();

    void setAlipayError();

    void setMoneyError();

    void showMessageS(String message);

    void showLoadDialog();

    void hideLoadDialog();
}
