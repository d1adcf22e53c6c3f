/*
 * Receives a single ImageDetailBean; this is the only callback it adds to BaseView.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.ImageDetailBean;

public interface IImageDetailView extends BaseView {
    void setImageDetail(ImageDetailBean imageDetail);
}
