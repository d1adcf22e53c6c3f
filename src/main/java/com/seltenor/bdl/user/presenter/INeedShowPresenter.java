/*
 * Contract for posting a show from pictures, a description and a goods id.
 */
package com.seltenor.bdl.user.presenter;

import java.util.List;

public interface INeedShowPresenter {

    void addShow(List<String> pics, String desc, int goodsId);
}
