/*
 * View contract for adding a show: success, file error and content error callbacks.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface INeedShowView extends BaseView {
    void addshowSuccess();

    void fileError();

    void contentError();
}
