/*
 * User view contract built on BaseFragmentView rather than BaseView, receiving balance and level
 * beans.
 */
package com.seltenor.bdl.user.view;

import com.seltenor.bdl.base.BaseFragmentView;
import com.seltenor.bdl.user.bean.BalanceBean;
import com.seltenor.bdl.user.bean.LevelBean;

public interface IUserView extends BaseFragmentView {
    void setBalance(BalanceBean bean);

    void setLevel(LevelBean bean);
}
