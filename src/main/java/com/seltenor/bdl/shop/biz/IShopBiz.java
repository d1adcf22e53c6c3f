/*
 * Declares the cart requests: listing a user's cart, deleting one goods entry and updating its buy
 * count.
 */
package com.seltenor.bdl.shop.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IShopBiz {

    void getCartList(int uid, OnInternetListener listener);

    void deleteCart(int uid, int goodsId, OnInternetListener listener);

    void updateBuyNum(int uid, int goodsId, int buyNum, OnInternetListener listener);
}
