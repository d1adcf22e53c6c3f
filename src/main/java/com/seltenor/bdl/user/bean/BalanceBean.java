/*
 * Plain holder of one double amount, which reads 0.0 until set.
 */
package com.seltenor.bdl.user.bean;

/**
 * The account balance.
 */
public class BalanceBean {
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
