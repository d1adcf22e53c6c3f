/*
 * Declares cart actions: loading the list, deleting a goods entry, and changing a quantity.
 */
package com.seltenor.bdl.shop.presenter;

public interface IShopPresenter {
     void getCartList(int isRefresh);
     void deleteCartGoods(int uid, int goodsId, int position);
     void updateBuyNum(int goodsId, int buyNum);
}
