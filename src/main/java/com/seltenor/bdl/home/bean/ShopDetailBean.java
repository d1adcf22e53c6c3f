/*
 * Holds a merchant's name, phones, address, invoice flag and picture list as a plain bean. Every
 * value is stored as given, and the string fields accept null.
 */
package com.seltenor.bdl.home.bean;

import java.util.List;

/**
 * Details of a merchant; issue_invoice 1 means it issues invoices.
 */
public class ShopDetailBean {
    private String shop_name;
    private String shop_phone;
    private String service_phone;
    private String shop_address;
    /**
     * An int flag rather than a boolean, so any value other than the one the class comment names
     * is kept as given and left to the reader to interpret.
     */
    private int issue_invoice;
    private List<String> picarr;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public int getIssue_invoice() {
        return issue_invoice;
    }

    public void setIssue_invoice(int issue_invoice) {
        this.issue_invoice = issue_invoice;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's data too.
     */
    public List<String> getPicarr() {
        return picarr;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }
}
