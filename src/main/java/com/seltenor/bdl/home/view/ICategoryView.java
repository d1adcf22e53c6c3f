package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;

/**
 * Category names and ids arrive as two separate arrays.
 */
public interface ICategoryView extends BaseView {
    void setItems(String[] nameList, int[] cateIdList);
}
