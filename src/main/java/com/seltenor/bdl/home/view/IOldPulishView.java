/*
 * Takes OldPulishBean lists through setAdapterData and loadAdapterData, with refreshComplete to
 * end a refresh.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.OldPulishBean;

import java.util.List;

public interface IOldPulishView extends BaseView {

    void setAdapterData(List<OldPulishBean> list);

    void loadAdapterData(List<OldPulishBean> list);

    void refreshComplete();
}
