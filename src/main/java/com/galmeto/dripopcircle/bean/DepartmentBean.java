package com.galmeto.dripopcircle.bean;

/**
 * A store of StoreAndPostBean: the same department (with its posts) as
 * ManagerDepartmentAndPostBean lists.
 */
public class DepartmentBean extends ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean {
}
