/*
 * Holds one position report for the LocationClient and for screens it is parcelled to. Unlike the
 * SDK's class, which has setters for most fields, it is filled only by its constructors, a Parcel
 * and setLocationDescribe.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's BDLocation (a device/vendor service, not served): one
 * position report: its result code, coordinates and the places it names.
 */
public class BDLocation implements Parcelable {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String locTypeDescription;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String town;
    private String street;
    private String streetNumber;
    private String locationDescribe;
    private final List<Poi> poiList = new ArrayList<>();

    /** A GPS fix at the given place. */
    public BDLocation(double latitude, double longitude, String province, String city, String district) {
        this(TypeGpsLocation, "gps location success");
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    /** A report without a position (an error code). */
    BDLocation(int locType, String locTypeDescription) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
    }

    /** A report as another screen hands it on in an Intent. */
    private BDLocation(Parcel in) {
        locType = in.readInt();
        locTypeDescription = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        town = in.readString();
        street = in.readString();
        streetNumber = in.readString();
        locationDescribe = in.readString();
        for (String name : in.createStringArrayList()) {
            poiList.add(new Poi(name));
        }
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(locType);
        out.writeString(locTypeDescription);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(province);
        out.writeString(city);
        out.writeString(district);
        out.writeString(town);
        out.writeString(street);
        out.writeString(streetNumber);
        out.writeString(locationDescribe);
        List<String> names = new ArrayList<>();
        for (Poi poi : poiList) {
            names.add(poi.getName());
        }
        out.writeStringList(names);
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /** The address as one line: province, city, district, town, street and number. */
    public String getAddrStr() {
        // The SDK returns the address from its reverse-geocoding reply, and only when
        // setIsNeedAddress(true) was set. This stub joins the non-null parts with no separator
        // whatever the option: province "A", city "B" and the rest null gives "AB", and all null
        // gives null.
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{province, city, district, town, street, streetNumber}) {
            if (part != null) {
                address.append(part);
            }
        }
        return address.length() == 0 ? null : address.toString();
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** The place described in words ("在...附近"), which the SDK fills when setIsNeedLocationDescribe was asked. */
    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
