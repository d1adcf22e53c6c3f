/*
 * Holds a single double, get_money, with plain accessors; it is 0.0 until set.
 */
package com.seltenor.bdl.user.bean;

public class RedBagBean {
    private double get_money;

    public double getGet_money() {
        return get_money;
    }

    public void setGet_money(double get_money) {
        this.get_money = get_money;
    }
}
