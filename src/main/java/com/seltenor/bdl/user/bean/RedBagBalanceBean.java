/*
 * Holds one double, lucky_money, with a plain getter and setter; it is 0.0 until set.
 */
package com.seltenor.bdl.user.bean;

public class RedBagBalanceBean {
    private double lucky_money;

    public double getLucky_money() {
        return lucky_money;
    }

    public void setLucky_money(double lucky_money) {
        this.lucky_money = lucky_money;
    }
}
