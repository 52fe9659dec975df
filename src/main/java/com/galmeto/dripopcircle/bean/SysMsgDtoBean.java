/*
 * Holds one system message as text fields. It reports a fixed item type so that a multi-item list
 * adapter from the com.chad.library package can pick its row layout.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SysMsgDtoBean implements MultiItemEntity, Serializable {

    private String relId;
    private String serviceTypeText;
    private String createTime;
    private String money;
    private String typeText;
    private String content;
    private String msgRemark;

    public String getRelId() {
        return relId;
    }

    public String getServiceTypeText() {
        return serviceTypeText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getContent() {
        return content;
    }

    public String getMsgRemark() {
        return msgRemark;
    }

    @Override
    public int getItemType() {
        // Every instance returns SYS_MSG whatever its content, so all messages share one layout.
        // SysNoticeListBean returns SYS_NOTICE instead, which lets the adapter tell the two kinds
        // apart.
        return HomeDepartmentBean.SYS_MSG;
    }
}
