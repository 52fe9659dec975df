/*
 * Holds one notice's link, image, title and start time, and gives a fixed item type for a
 * multi-item list adapter.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SysNoticeListBean implements MultiItemEntity, Serializable {

    private String linkUrl;
    private String imgUrl;
    private String title;
    private String startTime;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public int getItemType() {
        // Every notice reports SYS_NOTICE, regardless of its fields.
        return HomeDepartmentBean.SYS_NOTICE;
    }
}
