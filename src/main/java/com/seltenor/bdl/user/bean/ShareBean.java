package com.seltenor.bdl.user.bean;

/**
 * The invite commission and the user's invite code.
 */
public class ShareBean {
    private double money;
    private String code;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
