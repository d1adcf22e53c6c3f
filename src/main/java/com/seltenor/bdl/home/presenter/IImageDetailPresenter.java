/*
 * Single request for the image details of one goods item.
 */
package com.seltenor.bdl.home.presenter;

public interface IImageDetailPresenter {
    void getImageDetail(int goodsId);
}
