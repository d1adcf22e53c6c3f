/*
 * Contract for a show detail screen that receives one ShowDetailBean to render.
 */
package com.seltenor.bdl.show.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.show.bean.ShowDetailBean;

public interface IShowDetailView extends BaseView{

    //设置UI数据
    void setUIData(ShowDetailBean data);
}
