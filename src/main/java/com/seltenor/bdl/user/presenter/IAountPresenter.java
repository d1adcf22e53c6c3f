/*
 * Contract for moving money to the balance or cashing it out.
 */
package com.seltenor.bdl.user.presenter;

public interface IAountPresenter {

    void toAccount(String money);

    void toCash(String money, String name, String alipayAccount, String bankAccount);
}
