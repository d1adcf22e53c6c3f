/*
 * ResultDetailPresenter calls getDataSuccess with the parsed bean when the response status is one.
 */
package com.seltenor.bdl.home.view;

import com.seltenor.bdl.base.BaseView;
import com.seltenor.bdl.home.bean.ResultDetailBean;

public interface IResultDetailView extends BaseView {
    void getDataSuccess(ResultDetailBean resultDetailBean);
}
