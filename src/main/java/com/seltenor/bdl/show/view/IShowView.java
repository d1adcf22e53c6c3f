/*
 * Contract for a fragment listing shows: full list replacement, appended pages, refresh completion
 * and a per-position like update.
 */
package com.seltenor.bdl.show.view;

import com.seltenor.bdl.base.BaseFragmentView;
import com.seltenor.bdl.show.bean.ShowBean;

import java.util.List;

public interface IShowView extends BaseFragmentView{

    //刷新成功
    void refreshComplete();

    //加载更多成功
    void loadSuccess(List<ShowBean> data);

    //赞成功,更新UI
    void zanSuccess(int position);

    //设置适配器显示的数据
    void setShowData(List<ShowBean> data);
}
