/*
 * Password-change view contract: errors for the new, old and confirmation fields, plus success.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IModifyView extends BaseView {
    void newpassError();

    void oldpassError();

    void confirmError();

    void modifySuccess();
}
