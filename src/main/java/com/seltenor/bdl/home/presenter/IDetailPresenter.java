/*
 * Goods detail requests implemented by DetailPresenter, where isRefresh 0 shows the dialog and 2
 * appends a page.
 */
package com.seltenor.bdl.home.presenter;

public interface IDetailPresenter {
    void getGoodsDetail(int id,int showLatest, int isRefresh);
    void addToCart(int goodsId,boolean toPay);
    void getBuyRecord(int goodsId,int pageIndex,int pageSize,int isRefresh);
    void getGoNumber(int goodsId);
    void getLuckyCode(int uid,int goodsId);
    void getServiceTime();
    void checkInviteCode(int actId, String inviteCode);
}
