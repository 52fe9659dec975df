/*
 * Wraps a list of CommonMenuListBean entries as one multi-type list item whose getItemType returns
 * HOME_DEPARTMENT (4). The other three constants are item-type codes declared alongside it.
 * Serializable lets the object go into an Intent or Bundle.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeDepartmentBean implements MultiItemEntity, Serializable {
    public static final int SYS_MSG = 1;
    public static final int COMPANY_NOTICE = 2;
    public static final int SYS_NOTICE = 3;
    public static final int HOME_DEPARTMENT = 4;

    private List<CommonMenuListBean> body;

    public HomeDepartmentBean(List<CommonMenuListBean> body) {
        this.body = body;
    }


    @Override
    public int getItemType() {
        return HOME_DEPARTMENT;
    }

    public List<CommonMenuListBean> getBody() {
        return body;
    }

    public void setBody(List<CommonMenuListBean> body) {
        this.body = body;
    }
}
