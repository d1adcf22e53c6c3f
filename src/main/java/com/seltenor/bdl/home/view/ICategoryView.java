package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;

/**
 * Category names and image ids arrive as two separate arrays.
 */
public interface ICategoryView extends BaseView {
    void setItems(String[] names, int[] resIds);
}
