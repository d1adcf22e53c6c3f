/*
 * Plain holder for a city in the local region data. Numbers link it both ways: up to its province
 * through ProID and down to its districts through CityID.
 */
package com.seltenor.bdl.user.bean;

/**
 * A city from the local assets.
 */
public class CityBean {
    private int ProID;
    private int CityID;
    private String name;

    public int getProID() {
        return ProID;
    }

    public void setProID(int ProID) {
        this.ProID = ProID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
