/*
 * Declares sending feedback of a given type with a contact phone and text, with error callbacks
 * for an empty phone or empty content.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IOpinionBiz {
    interface OnAddOpinionListener extends OnInternetListener {
        void onPhoneError();
        void onContentError();
    }

    void addOpinion(String phone, String content, int type, OnAddOpinionListener listener);
}
