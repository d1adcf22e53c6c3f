/*
 * Receives the position of a clicked category item, which selects the category.
 */
package com.seltenor.bdl.home.presenter;

public interface ICategoryPresenter {
    void onItemClicked(int position);
}
