/*
 * Contract for changing a password from the old, new and confirmed values.
 */
package com.seltenor.bdl.user.presenter;

public interface IModifyPresenter {
    void modify(String oldp, String newp, String confirm);
}
