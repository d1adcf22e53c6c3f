package com.zhy.autolayout.config;

/**
 * Replacement for AutoLayout's AutoLayoutConifg (sic): no scaling is done, so choosing the
 * device size as the reference changes nothing.
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
