/*
 * Base type for the imei-change and refund entries of ScreensaverOrderDetailBean. It adds a
 * settable type flag, false by default, and an orderStatus, null by default.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class ScreenDetailRefundBean implements Serializable {

    private boolean type;
    private Integer orderStatus;

    public boolean getType() {
        return type;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
