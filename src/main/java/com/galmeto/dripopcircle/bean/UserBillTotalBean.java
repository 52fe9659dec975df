/*
 * Holds a billing totals response: a status code, a message and a body. The body has refund and
 * pay totals as text, a permission value, a msg string, a start date string and a list of
 * per-channel entries. Each ChannelTypeTotalListBean gives one channel's refund and pay sums as
 * text, plus an icon text and an icon URL. The accessors store and return values directly, so
 * amounts keep whatever formatting the setter received.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBillTotalBean extends BaseBean implements Serializable{

    private BodyBean body;
    private String message;
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable {

        private String refundMoneyTotalText;
        /**
         * Stored as a boxed Integer. getPermission hands it back as an int by auto-unboxing, and
         * the int overload of setPermission boxes its argument before storing it.
         */
        private Integer permission;
        private String payMoneyTotalText;
        private String msg;
        private String startDate;
        /**
         * getChannelTypeTotalList returns this list itself rather than a copy, so edits through it
         * change the body. The list must be serializable for the body to serialize.
         */
        private List<ChannelTypeTotalListBean> channelTypeTotalList;

        public String getRefundMoneyTotalText() {
            return refundMoneyTotalText;
        }

        public int getPermission() {
            return permission;
        }

        public String getPayMoneyTotalText() {
            return payMoneyTotalText;
        }

        public String getMsg() {
            return msg;
        }

        public String getStartDate() {
            return startDate;
        }

        public List<ChannelTypeTotalListBean> getChannelTypeTotalList() {
            return channelTypeTotalList;
        }

        public void setRefundMoneyTotalText(String refundMoneyTotalText) {
            this.refundMoneyTotalText = refundMoneyTotalText;
        }

        public void setPermission(Integer permission) {
            this.permission = permission;
        }

        public void setPayMoneyTotalText(String payMoneyTotalText) {
            this.payMoneyTotalText = payMoneyTotalText;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setChannelTypeTotalList(List<ChannelTypeTotalListBean> channelTypeTotalList) {
            this.channelTypeTotalList = channelTypeTotalList;
        }

        /**
         * Overloads setPermission(Integer). A call with an int such as setPermission(3) picks this
         * version by exact match, and the value is boxed to Integer on assignment.
         */
        public void setPermission(int permission) {
            this.permission = permission;
        }

        /**
         * One entry per channel in channelTypeTotalList. Static nested, so it is created without a
         * BodyBean instance and is serialized along with the body.
         */
        public static class ChannelTypeTotalListBean implements Serializable{

            private String refundSumText;
            private String iconText;
            private String paySumText;
            private String iconUrl;

            public String getRefundSumText() {
                return refundSumText;
            }

            public String getIconText() {
                return iconText;
            }

            public String getPaySumText() {
                return paySumText;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setRefundSumText(String refundSumText) {
                this.refundSumText = refundSumText;
            }

            public void setIconText(String iconText) {
                this.iconText = iconText;
            }

            public void setPaySumText(String paySumText) {
                this.paySumText = paySumText;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }
    }
}
