/*
 * Declares feedback submission, with a listener that adds phone and content error callbacks to
 * OnInternetListener.
 */
package com.seltenor.bargain.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IOpinionBiz {
    interface OnAddOpinionListener extends OnInternetListener{
        void onPhoneError ();
        void onContentError ();
    }

    void addOpinion (final String phone, String content, int type,final OnAddOpinionListener listener);
}
