/*
 * Contract for fetching the user's balance and level.
 */
package com.seltenor.bdl.user.presenter;

public interface IUserPresenter {
    void getBalance();

    void getLevel();
}
