/*
 * Top level of the local region data; ProID is the number that CityBean.getProID points back to.
 */
package com.seltenor.bdl.user.bean;

/**
 * A province from the local assets.
 */
public class ProvinceBean {
    private int ProID;
    private String name;

    public int getProID() {
        return ProID;
    }

    public void setProID(int ProID) {
        this.ProID = ProID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
