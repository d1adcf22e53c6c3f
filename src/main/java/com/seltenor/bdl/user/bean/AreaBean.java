/*
 * A district entry from the local region data, tied to its city by CityID, the same number
 * CityBean carries.
 */
package com.seltenor.bdl.user.bean;

/**
 * A district from the local assets.
 */
public class AreaBean {
    private int CityID;
    private String DisName;

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public String getDisName() {
        return DisName;
    }

    public void setDisName(String DisName) {
        this.DisName = DisName;
    }
}
