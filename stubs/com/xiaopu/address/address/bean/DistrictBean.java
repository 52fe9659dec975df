/*
 * Holds one third-level node of the picker tree and copies it through a Parcel; writeToParcel and
 * the Parcel constructor keep the same field order, and a null list goes in as null and comes back
 * as null from createStringArrayList.
 */
package com.xiaopu.address.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address library's DistrictBean (not served by any registry): the third level
 * of the picker (a district, or a sub-category with its qualification status, remark, the names of
 * the qualifications it asks for and the qualification images uploaded for it).
 */
public class DistrictBean implements Parcelable {

    private String id;
    private String name;
    private Integer zzStatus;
    private String remark;
    private List<String> qualifications;
    private List<String> qualityUrls;

    public DistrictBean() {
    }

    protected DistrictBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        zzStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        qualifications = in.createStringArrayList();
        qualityUrls = in.createStringArrayList();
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

    public void setZzStatus(Integer zzStatus) {
        this.zzStatus = zzStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getQualifications() {
        return qualifications;
    }

    public List<String> getQualityUrls() {
        return qualityUrls;
    }

    public void setQualityUrls(List<String> qualityUrls) {
        this.qualityUrls = qualityUrls;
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
        dest.writeStringList(qualifications == null ? null : new ArrayList<>(qualifications));
        dest.writeStringList(qualityUrls == null ? null : new ArrayList<>(qualityUrls));
    }

    public static final Creator<DistrictBean> CREATOR = new Creator<DistrictBean>() {
        @Override
        public DistrictBean createFromParcel(Parcel in) {
            return new DistrictBean(in);
        }

        @Override
        public DistrictBean[] newArray(int size) {
            return new DistrictBean[size];
        }
    };

    @Override
    public String toString() {
        return name;
    }
}
