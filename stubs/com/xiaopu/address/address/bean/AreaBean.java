package com.xiaopu.address.address.bean;

import java.util.ArrayList;

/**
 * Stand-in for the address library's AreaBean (not served by any registry): the whole tree the
 * picker shows, as the server sends it (provinces, or category groups, in cityList).
 */
public class AreaBean {

    private ArrayList<ProvinceBean> cityList = new ArrayList<>();

    public ArrayList<ProvinceBean> getCityList() {
        return cityList;
    }
}
