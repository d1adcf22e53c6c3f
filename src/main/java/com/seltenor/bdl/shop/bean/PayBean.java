/*
 * Carries the cart being paid, as a list of CartBean, together with two double amounts, money and
 * lucky_money. All three values are stored and returned exactly as set.
 */
package com.seltenor.bdl.shop.bean;

import java.util.List;

/**
 * The cart being paid with the balance and the red-bag balance.
 */
public class PayBean {
    /**
     * The getter returns this list itself, not a copy.
     */
    private List<CartBean> cart;
    private double money;
    private double lucky_money;

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getLucky_money() {
        return lucky_money;
    }

    public void setLucky_money(double lucky_money) {
        this.lucky_money = lucky_money;
    }
}
