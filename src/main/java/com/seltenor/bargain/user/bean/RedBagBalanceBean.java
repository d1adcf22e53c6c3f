/*
 * Holds lucky_money as a double through a plain getter and setter; it reads 0.0 until set.
 */
package com.seltenor.bargain.user.bean;

public class RedBagBalanceBean {

    private double lucky_money;

    public double getLucky_money() {
        return lucky_money;
    }

    public void setLucky_money(double lucky_money) {
        this.lucky_money = lucky_money;
    }
}
