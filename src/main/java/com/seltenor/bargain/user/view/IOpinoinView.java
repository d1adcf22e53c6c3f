/*
 * Extends BaseView with two input-error callbacks, one for the phone field and one for the
 * content.
 */
package com.seltenor.bargain.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IOpinoinView extends BaseView {
    void onPhoneError();

    void onContentError();
}
