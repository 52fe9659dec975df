/*
 * Holds an int isYb flag and a list of DepartmentBean; unlike most beans in this package it
 * neither implements Serializable nor extends BaseBean.
 */
package com.galmeto.dripopcircle.bean;

import java.util.List;

public class StoreAndPostBean {
    /**
     * As a primitive int, isYb reads 0 when never set.
     */
    private int isYb;
    private List<DepartmentBean> departmentList;

    public int getIsYb() {
        return isYb;
    }

    public void setIsYb(int isYb) {
        this.isYb = isYb;
    }

    public List<DepartmentBean> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<DepartmentBean> departmentList) {
        this.departmentList = departmentList;
    }

}
