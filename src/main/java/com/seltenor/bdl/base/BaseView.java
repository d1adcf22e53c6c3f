package com.seltenor.bdl.base;

import android.os.Bundle;

/**
 * What every presenter may ask of its activity: messages, the load dialog and navigation.
 */
public interface BaseView {
    void showMessageS(String msg);

    void showMessageL(String msg);

    void showLoadDialog();

    void hideLoadDialog();

    void internetError();

    void finish_();

    void toActivity(Class<?> cls);

    void toActivity(Class<?> cls, Bundle bundle, int requestCode);
}
