package com.seltenor.bdl.base;

/**
 * What the tab presenters may ask of their fragment.
 */
public interface BaseFragmentView {
    void showMessageS(String msg);

    void showLoadDialog();

    void hideLoadDialog();

    void internetError();
}
