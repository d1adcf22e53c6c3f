/*
 * Share view contract with one callback that fills the view from a ShareBean.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.ShareBean;

public interface IShareView extends BaseView {
    void setViewData(ShareBean shareBean);
}
