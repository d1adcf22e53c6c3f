/*
 * View contract with two input-error callbacks, one for content and one for phone.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IOpinoinView extends BaseView {
    void onContentError();

    void onPhoneError();
}
