/*
 * Declares moving money to the account, cashing out, and fetching an invite code for a user id.
 * Money is passed as a String, and the cash-out listener has separate errors for money, name, bank
 * account and the alipayAccount field.
 */
package com.seltenor.bdl.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IShareBiz {
    interface ToAccountListener extends OnInternetListener {
        void setMoneyError();
    }
    interface ToCashListener extends OnInternetListener {
        void setMoneyError();
        void setNameError();
        void setBankError();
        void setAlipayError();
    }

    void toAccount(int uid, String money, ToAccountListener listener);
    void toCash(int uid, String money, String name, String alipayAccount, String bankAccount, ToCashListener listener);
    void getInviteCode(int uid, OnInternetListener listener);
}
