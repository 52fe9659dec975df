/*
 * Holds a province name and code and, optionally, a city name and code, set either through one of
 * three constructors or through setters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationBean extends BaseBean implements Serializable {
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;

    /**
     * Declared explicitly because defining other constructors removes Java's implicit no-argument
     * one; it leaves all four fields null.
     */
    public LocationBean() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public LocationBean(String provinceName, String provinceCode, String cityName, String cityCode) {
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
    }
    /**
     * Sets only the province fields; cityName and cityCode stay null until their setters run, so
     * callers must handle a location with no city.
     */
    public LocationBean(String provinceName, String provinceCode) {
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
    }
    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
