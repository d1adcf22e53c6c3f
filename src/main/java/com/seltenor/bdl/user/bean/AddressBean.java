/*
 * Serializable value holder for one delivery address, so it can be put in an Intent or Bundle as
 * an extra. Every field is an int or a String, and the class has no logic beyond getters and
 * setters.
 */
package com.seltenor.bdl.user.bean;

import java.io.Serializable;

/**
 * A delivery address; is_default is "Y" for the default one.
 */
public class AddressBean implements Serializable {
    /**
     * Server id of the address; it stays at the int default 0 until set.
     */
    private int id;
    private String contact;
    private String mobile;
    /**
     * AddressAdapter shows province, city, district and address joined in this order as one line.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * The flag is compared as a string, so a value such as y or true does not mark the default.
     */
    private String is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
