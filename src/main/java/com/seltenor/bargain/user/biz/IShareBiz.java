/*
 * Declares the invite-code, cash-out and to-account requests. The cash and account listeners
 * extend OnInternetListener with field error callbacks for money, alipay account, bank account and
 * name.
 */
package com.seltenor.bargain.user.biz;

import com.seltenor.bdl.listener.OnInternetListener;

public interface IShareBiz {
    interface ToCashListener extends OnInternetListener {
        void setMoneyError ();
        void setAlipayError ();
        void setBankError ();
        void setNameError ();
    }

    interface ToAccountListener extends OnInternetListener {
        void setMoneyError ();
    }

    void getInviteCode (int uid, final OnInternetListener listener);

    void toCash (int uid, String money, String name, String alipayAccount, String bankAccount, final ToCashListener listener);

    void toAccount (int uid, String money, final ToAccountListener listener);
}
