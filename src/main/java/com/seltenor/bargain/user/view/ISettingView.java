/*
 * Extends BaseView with one callback that receives an UpdateBean.
 */
package com.seltenor.bargain.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.UpdateBean;

public interface ISettingView extends BaseView{
    void isUpdate(UpdateBean bean);
}
