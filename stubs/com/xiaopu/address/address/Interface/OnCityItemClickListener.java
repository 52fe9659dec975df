package com.xiaopu.address.address.Interface;

import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;

/**
 * Stand-in for the address library's picker listener (not served by any registry): what
 * JDCityPicker reports when a choice is made or the picker is closed without one.
 */
public interface OnCityItemClickListener {

    /** district is null when the picker shows two levels. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
