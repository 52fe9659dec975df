/*
 * Holds one first-level node of the picker tree and copies it, with all of its cities, through a
 * Parcel in the order id, name, city list.
 */
package com.xiaopu.address.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the address library's ProvinceBean (not served by any registry): the first level
 * of the picker (a province, or a category group), holding its cities.
 */
public class ProvinceBean implements Parcelable {

    private String id;
    private String name;
    private ArrayList<CityBean> cityList = new ArrayList<>();

    public ProvinceBean() {
    }

    protected ProvinceBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cityList = in.createTypedArrayList(CityBean.CREATOR);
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

    public ArrayList<CityBean> getCityList() {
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
        dest.writeTypedList(cityList);
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel in) {
            return new ProvinceBean(in);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };

    @Override
    public String toString() {
        return name;
    }
}
