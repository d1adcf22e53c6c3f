/*
 * Declares a password change from old, new and confirmation values. ModifyBiz raises onSecondError
 * when new and confirmation differ.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IModifyBiz {
    interface ModifyFiniedListener extends OnInternetListener {
        void onOldError();
        void onNewError();
        void onConfirmError();
        void onSecondError();
    }

    void modify(String old, String newPassword, String confirm, ModifyFiniedListener listener);
}
