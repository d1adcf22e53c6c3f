/*
 * Extends BaseView with one callback that fills the screen from a ShareBean.
 */
package com.seltenor.bargain.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.ShareBean;

public interface IShareView extends BaseView{
    void setViewData(ShareBean bean);
}
