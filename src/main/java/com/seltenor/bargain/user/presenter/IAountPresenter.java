/*
 * Two account actions, each taking the amount as typed text.
 */
package com.seltenor.bargain.user.presenter;

public interface IAountPresenter {

    void toAccount(String money);

    void toCash(String money,String name,String alipayAccount,String bankAccount);
}
