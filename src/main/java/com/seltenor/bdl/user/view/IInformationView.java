/*
 * View contract reporting a successful avatar change as a string and a sex change as an int.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseView;

public interface IInformationView extends BaseView {
    void updateAvatarSuccess(String avatar);

    void updateSexSuccess(int sex);

}
