/*
 * Settings view contract with one callback that receives update information as an UpdateBean.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.user.bean.UpdateBean;

public interface ISettingView extends BaseView {
    void isUpdate(UpdateBean updateBean);
}
