/*
 * Contract for changing the avatar from an image path, and for changing the sex.
 */
package com.seltenor.bdl.user.presenter;

public interface IInformationPresenter {
    void onDestory();

    void updateAvatar(String path);

    void updateSex(int sex);
}
