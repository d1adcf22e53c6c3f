package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Replacement for AutoLayout's AutoUtils: the app's layouts use dp, so there is nothing to scale.
 */
public class AutoUtils {

    private AutoUtils() {
    }

    public static void autoSize(View view) {
    }
}
