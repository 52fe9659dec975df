/*
 * Holds one second-level node of the picker tree and copies it through a Parcel; writeToParcel
 * writes id, name, status, remark and the district list in the same order that the Parcel
 * constructor reads them back.
 */
package com.xiaopu.address.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the address library's CityBean (not served by any registry): the second level of
 * the picker (a city, or a category), holding its districts; a category carries its
 * qualification status and remark.
 */
public class CityBean implements Parcelable {

    private String id;
    private String name;
    private Integer zzStatus;
    private String remark;
    private ArrayList<DistrictBean> cityList = new ArrayList<>();

    public CityBean() {
    }

    protected CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        zzStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        cityList = in.createTypedArrayList(DistrictBean.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getZzStatus() {
        return zzStatus;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(zzStatus);
        dest.writeString(remark);
        dest.writeTypedList(cityList);
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    @Override
    public String toString() {
        return name;
    }
}
